/*
 * Handles a license-check result for a weakly held LicWnd.BillingFragment. If the fragment and its
 * LicWnd are both still present and the result is a success, the signature is verified and the
 * purchase logged; the fragment's UI is then refreshed. If either one is gone, nothing happens.
 */
package com.lorsaza.gphone.app2sd.wnd;

import java.lang.ref.WeakReference;

import unnamed.FontFileCache;
import unnamed.Purchase;
import unnamed.ResponseResult;

public final class LicCallbackHolder {
    public final WeakReference wndRef;

    public LicCallbackHolder(WeakReference ref) {
        wndRef = ref;
    }

    public final void onLicenseCheck(ResponseResult responseResult, Purchase purchase) {
        LicWnd.BillingFragment frag = (LicWnd.BillingFragment)wndRef.get();
        LicWnd host = frag != null ? frag.getLicWnd() : null;
        if (host != null) {
            if (FontFileCache.isSuccess(responseResult)) {
                LicWnd.verifySignature(host);
                LicWnd.logPurchase(host, purchase, true, true);
            }
            frag = (LicWnd.BillingFragment)wndRef.get();
            if (frag != null) {
                frag.refreshUi();
            }
        }
    }
}
