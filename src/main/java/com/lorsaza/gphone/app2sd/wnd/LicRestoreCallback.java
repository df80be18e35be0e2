/*
 * Processes the result of an owned-purchases query used to restore a license. It acts only while
 * the weakly held billing fragment and its LicWnd still exist. On success it re-checks the
 * signature, logs each purchase held by the BillingController passed at construction, and may tell
 * the user that nothing was found. The fragment's UI is refreshed after any result.
 */
package com.lorsaza.gphone.app2sd.wnd;

import android.widget.Toast;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.List;

import unnamed.BillingController;
import unnamed.BillingUtils;
import unnamed.SimplePurchase;
import unnamed.ResponseInfo;
import unnamed.ToastUtil;

public final class LicRestoreCallback {

    public final WeakReference<LicWnd.BillingFragment> wndRef;
    public final BillingController inventory;

    public LicRestoreCallback(WeakReference<LicWnd.BillingFragment> wndRef, BillingController inventory) {
        this.wndRef = wndRef;
        this.inventory = inventory;
    }

    public void onQueryResult(ResponseInfo result) {
        final LicWnd.BillingFragment frg = wndRef.get();
        final LicWnd licWnd = null != frg ? frg.getLicWnd() : null;
        if (null != licWnd) {
            if (BillingUtils.isSuccess(result)) {
                LicWnd.verifySignature(licWnd);
                // Purchases are logged with both flags false, whereas LicCheckCallback applies its
                // purchase with both flags true.
                final List<SimplePurchase> purchases = Collections.unmodifiableList(inventory.getPurchaseList());
                if (null != purchases) {
                    for (SimplePurchase purchase : purchases) {
                        LicWnd.logPurchase(licWnd, purchase, false, false);
                    }
                }
                // The toast appears only when the window's restoreRequested flag is set and no
                // purchases came back. A restore with an empty list and the flag unset stays
                // silent.
                if (licWnd.restoreRequested && purchases.isEmpty()) {
                    ToastUtil.show(licWnd, 2131886509, Toast.LENGTH_SHORT);
                }
            }
            final LicWnd.BillingFragment f = wndRef.get();
            if (null != f) {
                f.refreshUi();
            }
        }
    }

}
