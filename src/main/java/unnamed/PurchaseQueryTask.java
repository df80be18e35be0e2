package unnamed;

import com.lorsaza.gphone.app2sd.wnd.PurchaseListener;
import com.lorsaza.gphone.playbilling.BillingManager;

import java.util.List;

/**
 * Queries the owned one-time purchases of the given products once billing is connected (kind 10:
 * the licence restore). The products are the ones the manager accepts purchases of; the verified
 * purchases go to the manager's listener, and the result to listener.
 */
public final class PurchaseQueryTask implements EventListener {
    public final BillingController billing;
    public final List<String> productIds;
    public final PurchaseListener listener;
    public final int kind;

    public PurchaseQueryTask(BillingController billing, List<String> productIds, PurchaseListener listener, int kind) {
        this.billing = billing;
        this.productIds = productIds;
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void onEvent(ResponseInfo result) {
        BillingManager manager = billing.billingManager;
        if (!BillingUtils.isSuccess(result) || manager == null || manager.billingClient == null) {
            listener.onBillingStateChanged(result);
            return;
        }
        for (String productId : productIds) {
            manager.purchaseCache.put(productId, productId);
        }
        manager.queryPurchases(manager.billingClient, (queryResult, purchases) -> {
            // Reported as QUERY_ORDERS; the verified purchases go to the manager's listener as an
            // update does (null on failure).
            manager.reportError(queryResult, 6);
            manager.listener.onPurchasesResult(queryResult,
                    BillingUtils.isSuccess(queryResult) ? manager.parsePurchases(purchases) : null);
            listener.onBillingStateChanged(queryResult);
        }, "inapp");
    }
}
