package unnamed;

import com.lorsaza.gphone.playbilling.BillingManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Receives the in-app purchases query of PurchaseQueryListener (kind 11): the verified purchases
 * found are added to list and the result and list go to the result handler.
 */
public final class PurchasesCallback implements QueryCallback {
    public final BillingManager manager;
    public final ArrayList list;
    public final TypedHolder2 handler;
    public final byte kind;

    public PurchasesCallback(BillingManager manager, ArrayList list, TypedHolder2 handler, byte kind) {
        this.manager = manager;
        this.list = list;
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public void onQueryResult(ResponseInfo result, List purchases) {
        // Only the purchases that pass the manager's checks (signature, product, state, order id)
        // are kept.
        if (purchases != null) {
            list.addAll(manager.parsePurchases(purchases));
        }
        handler.onResult(result, list);
    }
}
