package unnamed;

import android.content.Context;

import java.util.List;

/**
 * The licence's static helpers: an acknowledged purchase that holds the PRO licence is applied by
 * keeping the purchases for when billing is not connected (LicWnd reads the licence from them).
 */
public final class GroupListHelper {
    private GroupListHelper() {
    }

    public static void applyPurchases(Context app, List purchases) {
        PurchaseCache.instance.setAll(purchases);
    }
}
