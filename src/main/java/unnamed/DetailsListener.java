package unnamed;

import com.android.billingclient.api.ProductDetails;
import com.lorsaza.gphone.app2sd.wnd.LicWnd;
import com.lorsaza.gphone.playbilling.BillingManager;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.List;

/**
 * Receives the answer of a product details query (BillingQueryTask kind 0). Kind 4: the licence
 * purchase; it looks for the "level1" product, keeps its details and launches its purchase from
 * the licence window (as DelegateHolder2.read does).
 */
public final class DetailsListener {
    public final int kind;
    public final BillingManager manager;
    public final Object host;

    public DetailsListener(int kind, BillingManager manager, Object host) {
        this.kind = kind;
        this.manager = manager;
        this.host = host;
    }

    /**
     * Kind 5: the details of one order's products in a chain of purchase queries
     * (BillingManager.launchPurchaseFlow); host holds the products, the rest of the chain, the
     * request and the flag.
     */
    public DetailsListener(BillingManager manager, List products, List rest, Object request, byte kind, boolean flag) {
        this(kind, manager, new Object[]{products, rest, request, flag});
    }

    public void onDetails(ResponseInfo result, List details) {
        switch (kind) {
            case 4: {
                BillingManager billingManager = manager;
                if (!BillingUtils.isSuccess(result)) {
                    // A failed query result goes to the purchase listener unchanged.
                    billingManager.listener.onPurchasesResult(result, null);
                    return;
                }
                ProductDetails level1 = null;
                if (details != null) {
                    Iterator iterator = details.iterator();
                    while (iterator.hasNext()) {
                        ProductDetails info = (ProductDetails) iterator.next();
                        if ("level1".equals(info.getProductId())) {
                            level1 = info;
                            break;
                        }
                    }
                }
                if (level1 == null) {
                    ResponseInfo failure = BillingUtils.createResponse(4, billingManager.context, "no prod details for level1");
                    billingManager.reportError(failure, 2);
                    billingManager.listener.onPurchasesResult(failure, null);
                    return;
                }
                billingManager.detailsCache.put("level1", level1);
                // The window is held weakly so the posted task does not keep it alive.
                WeakReference weakReference = new WeakReference<>((LicWnd) host);
                billingManager.postTask(new PurchaseListener(billingManager, weakReference, level1, 0));
                return;
            }
            default:
                // The bodies of the other kinds are nowhere in the tree.
                return;
        }
    }
}
