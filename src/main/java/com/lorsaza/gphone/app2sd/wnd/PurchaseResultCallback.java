/*
 * Handles the outcome of a purchase started from the licence window, holding the billing fragment
 * only weakly so a closed window is ignored. Success re-checks the signature, an already-owned
 * response restores earlier transactions, and the UI is then refreshed whatever the result.
 */
package com.lorsaza.gphone.app2sd.wnd;

import java.lang.ref.WeakReference;
import java.util.List;

import unnamed.BillingUtils;
import unnamed.ResponseInfo;
import unnamed.SimplePurchase;

final public class PurchaseResultCallback {
	public PurchaseResultCallback(WeakReference<LicWnd.BillingFragment> wndRef) {
		this.wndRef = wndRef;
	}

	public final void onPurchaseUpdated(ResponseInfo result, List<SimplePurchase> purchases) {
		LicWnd.BillingFragment frg = wndRef.get();
		LicWnd wnd2 = (frg == null) ? null : frg.getLicWnd();
		if (wnd2 == null) {
			return;
		}

		if (BillingUtils.isSuccess(result)) {
			LicWnd.verifySignature(wnd2);
		} else if (result.responseCode == 7) {
			// item already owned: restore the existing purchases
			String prefName = LicWnd.PREF_FILE_NAME;
			wnd2.restoreTransactions();
		}
		frg = wndRef.get();
		if (frg != null) {
			frg.refreshUi();
		}
	}

	public final WeakReference<LicWnd.BillingFragment> wndRef;
}
