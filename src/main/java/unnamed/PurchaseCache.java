package unnamed;

import java.util.ArrayList;

/**
 * The purchases BillingController answers with while its billing client is not connected. Nothing
 * in the tree stores into it yet, so until then it holds none and the app counts as unpaid.
 */
public final class PurchaseCache {
    public static final PurchaseCache instance = new PurchaseCache();

    private final ArrayList purchases = new ArrayList();

    private PurchaseCache() {
    }

    /** A copy of the purchases held. */
    public synchronized ArrayList getAll() {
        return new ArrayList(purchases);
    }
}
