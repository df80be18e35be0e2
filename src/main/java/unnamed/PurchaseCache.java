package unnamed;

import java.util.ArrayList;

/**
 * The purchases BillingController answers with while its billing client is not connected: those of
 * the last acknowledged purchase (GroupListHelper.applyPurchases, LicWnd.clearLicense). Until one
 * is acknowledged it holds none and the app counts as unpaid.
 */
public final class PurchaseCache {
    public static final PurchaseCache instance = new PurchaseCache();

    private final ArrayList purchases = new ArrayList();

    private PurchaseCache() {
    }

    /** Holds these purchases in place of those held before. */
    public synchronized void setAll(java.util.Collection list) {
        purchases.clear();
        purchases.addAll(list);
    }

    /** A copy of the purchases held. */
    public synchronized ArrayList getAll() {
        return new ArrayList(purchases);
    }
}
