/*
 * Applies an inventory query result to a weakly held LicWnd.LicenseFragment. On success it clears
 * the license state, applies each purchase held by the BillingController and warns when a purchase
 * was started but none was found. The view refreshes in both outcomes.
 */
package com.lorsaza.gphone.app2sd.wnd;

import android.widget.Toast;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.List;

import unnamed.BillingController;
import unnamed.BillingUtils;
import unnamed.Purchase;
import unnamed.ResponseInfo;
import unnamed.ToastUtil;

public final class LicRestoreCallback {

    public final WeakReference<LicWnd.LicenseFragment> wndRef;
    public final BillingController inventory;

    public LicRestoreCallback(WeakReference<LicWnd.LicenseFragment> wndRef, BillingController inventory) {
        this.wndRef = wndRef;
        this.inventory = inventory;
    }

    public void onQueryResult(ResponseInfo result) {
        final LicWnd.LicenseFragment frg = wndRef.get();
        final LicWnd licWnd = null != frg ? frg.getLicWnd() : null;
        if (null != licWnd) {
            if (BillingUtils.isSuccess(result)) {
                // Resetting before the loop means the resulting state reflects only the purchases
                // returned by this query.
                LicWnd.resetLicState(licWnd);
                // The list is wrapped read-only, so the loop cannot change the controller's list.
                final List<Purchase> purchases = Collections.unmodifiableList(inventory.getPurchaseList());
                if (null != purchases) {
                    for (Purchase purchase : purchases) {
                        LicWnd.applyPurchase(licWnd, purchase, false, false);
                    }
                }
                // purchaseStarted is set by LicPurchaseClickListener. If a purchase was started
                // but the query returned nothing, a short toast is shown.
                if (licWnd.purchaseStarted && purchases.isEmpty()) {
                    ToastUtil.show(licWnd, 2131886509, Toast.LENGTH_SHORT);
                }
            }
            final LicWnd.LicenseFragment f = wndRef.get();
            if (null != f) {
                f.refreshView();
            }
        }
    }

}
