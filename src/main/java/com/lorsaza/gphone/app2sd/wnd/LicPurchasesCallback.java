/*
 * Handles the outcome of a purchase started from the license window, acting only while the weakly
 * held billing fragment and its LicWnd still exist. A successful result triggers a signature check
 * on the window. An already-owned result triggers a restore of transactions. Any other failure
 * changes nothing. Whenever the window exists, the fragment's UI is refreshed afterwards.
 */
package com.lorsaza.gphone.app2sd.wnd;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import unnamed.BillingUtils;
import unnamed.ResponseInfo;
import unnamed.SimplePurchase;

public final class LicPurchasesCallback {

    public final WeakReference<LicWnd.BillingFragment> wndRef;

    public LicPurchasesCallback(WeakReference<LicWnd.BillingFragment> wndRef) {
        this.wndRef = wndRef;
    }

    public void onPurchasesResult(ResponseInfo result, final ArrayList<SimplePurchase> purchases) {
        final LicWnd.BillingFragment frg = wndRef.get();
        final LicWnd licWnd = null != frg ? frg.getLicWnd() : null;
        if (null != licWnd) {
            // On success the signature is checked again; the purchases list is not applied here.
            if (BillingUtils.isSuccess(result)) {
                LicWnd.verifySignature(licWnd);
            } else if (7 == result.responseCode) {
                // 7: item already owned
                licWnd.restoreTransactions();
            }
            final LicWnd.BillingFragment f = wndRef.get();
            if (null != f) {
                f.refreshUi();
            }
        }
    }

}
