/*
 * Receives the result of a license check, acting only while the weakly held billing fragment and
 * its LicWnd still exist. On success it resets the window's license state and then applies the
 * returned purchase, in that order. The fragment's view is refreshed after either outcome. If the
 * fragment has been collected, the call does nothing.
 */
package com.lorsaza.gphone.app2sd.wnd;

import java.lang.ref.WeakReference;

import unnamed.BillingUtils;
import unnamed.SimplePurchase;
import unnamed.ResponseInfo;

public final class LicCheckCallback {

    public final WeakReference<LicWnd.BillingFragment> licWndRef;

    public LicCheckCallback(WeakReference<LicWnd.BillingFragment> licWndRef) {
        this.licWndRef = licWndRef;
    }

    public void onCheckResult(final ResponseInfo result, final SimplePurchase purchase) {
        final LicWnd.BillingFragment frg = licWndRef.get();
        final LicWnd licWnd = null != frg ? frg.getLicWnd() : null;
        if (null != licWnd) {
            if (BillingUtils.isSuccess(result)) {
                LicWnd.resetLicState(licWnd);
                LicWnd.applyPurchase(licWnd, purchase, true, true);
            }
            final LicWnd.BillingFragment f = licWndRef.get();
            if (null != f) {
                f.refreshView();
            }
        }
    }

}
