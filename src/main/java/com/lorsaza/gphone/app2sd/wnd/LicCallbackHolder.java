/*
 * Receives license-check results for a billing fragment that is held only weakly, and acts on them
 * only while the fragment and its host window are still reachable.
 */
package com.lorsaza.gphone.app2sd.wnd;

import java.lang.ref.WeakReference;

import unnamed.BillingUtils;
import unnamed.ResponseInfo;
import unnamed.SimplePurchase;

public final class LicCallbackHolder {
    public final WeakReference wndRef;

    public LicCallbackHolder(WeakReference ref) {
        wndRef = ref;
    }

    public final void onLicenseCheck(ResponseInfo responseResult, SimplePurchase purchase) {
        LicWnd.BillingFragment frag = (LicWnd.BillingFragment)wndRef.get();
        LicWnd host = frag != null ? frag.getLicWnd() : null;
        // A successful response verifies the signature and logs the purchase, while any other
        // response only refreshes the UI.
        if (host != null) {
            if (BillingUtils.isSuccess(responseResult)) {
                LicWnd.verifySignature(host);
                LicWnd.logPurchase(host, purchase, true, true);
            }
            // The weak reference is read again so the refresh is skipped if the fragment has been
            // collected meanwhile.
            frag = (LicWnd.BillingFragment)wndRef.get();
            if (frag != null) {
                frag.refreshUi();
            }
        }
    }
}
