/*
 * Handles the result of a billing event: on success it queries in-app purchases through the
 * BillingManager, and on failure it forwards the response to the callback with null. Before
 * querying, a missing client or a client that isn't ready produces an error response, reports it
 * with code 6 and delivers it with an empty list.
 */
package unnamed;

import android.content.Context;

import com.lorsaza.gphone.playbilling.BillingManager;

import java.util.ArrayList;

public final class PurchaseQueryListener implements EventListener {
    public final BillingManager billingManager;
    public final TypedHolder3 callback;

    public PurchaseQueryListener(BillingManager billingManager, TypedHolder3 callback) {
        this.billingManager = billingManager;
        this.callback = callback;
    }

    @Override
    public final void onEvent(ResponseInfo responseInfo) {
        if (BillingUtils.isSuccess(responseInfo)) {
            // Built before the checks, so the two error paths and the purchase query all deliver
            // their result through the same handler.
            TypedHolder2 typedHolder2 = new TypedHolder2(this, (byte) 7);
            BillingManager manager = this.billingManager;
            Context context = manager.context;
            ArrayList list = new ArrayList<>();
            BillingConnection client = manager.billingClient;
            // The null check runs before isReady(), so a missing client is reported as code 5 and
            // never reaches the readiness check.
            if (client == null) {
                ResponseInfo error = BillingUtils.createResponse(5, context, "billing client is null");
                manager.reportError(error, 6);
                typedHolder2.onResult(error, list);
                return;
            }
            if (!manager.isReady()) {
                ResponseInfo error = BillingUtils.createResponse(2, context, "billing client is not ready");
                manager.reportError(error, 6);
                typedHolder2.onResult(error, list);
                return;
            }
            System.currentTimeMillis();
            // "inapp" limits the query to one-time products; PurchasesCallback fills list and
            // passes it on to typedHolder2.
            manager.queryPurchases(client, new PurchasesCallback(manager, list, typedHolder2, (byte) 11), "inapp");
        } else {
            this.callback.dispatchUpdate(responseInfo, null);
        }
    }
}
