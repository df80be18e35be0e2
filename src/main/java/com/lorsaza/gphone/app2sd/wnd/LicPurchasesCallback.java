/*
 * Handles a purchase result for a weakly held LicWnd.LicenseFragment. Success resets the license
 * state, response code 7 goes to onAlreadyOwned, and the view is refreshed while the fragment is
 * still reachable.
 */
package com.lorsaza.gphone.app2sd.wnd;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import unnamed.BillingUtils;
import unnamed.Purchase;
import unnamed.ResponseInfo;

public final class LicPurchasesCallback {

    public final WeakReference<LicWnd.LicenseFragment> wndRef;

    public LicPurchasesCallback(WeakReference<LicWnd.LicenseFragment> wndRef) {
        this.wndRef = wndRef;
    }

    public void onPurchasesResult(ResponseInfo result, final ArrayList<Purchase> purchases) {
        final LicWnd.LicenseFragment frg = wndRef.get();
        final LicWnd licWnd = null != frg ? frg.getLicWnd() : null;
        if (null != licWnd) {
            if (BillingUtils.isSuccess(result)) {
                LicWnd.resetLicState(licWnd);
            } else if (7 == result.responseCode) {
                // 7: item already owned
                licWnd.onAlreadyOwned();
            }
            // Other failure codes change no state; only the view refresh happens.
            final LicWnd.LicenseFragment f = wndRef.get();
            if (null != f) {
                f.refreshView();
            }
        }
    }

}
