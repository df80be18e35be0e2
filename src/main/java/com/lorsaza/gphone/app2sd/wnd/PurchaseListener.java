/*
 * Reacts to a billing state result for the licence window, reached only through a weak reference
 * to the billing fragment. On success it re-checks the signature, logs every purchase held by the
 * controller, and shows a toast when a restore was requested, a flag the purchase button handler
 * sets, but no purchase exists. Whenever the window is still reachable, the fragment's UI is then
 * refreshed.
 */
package com.lorsaza.gphone.app2sd.wnd;

import android.widget.Toast;

import com.lorsaza.gphone.app2sd.R;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.List;

import unnamed.ActivityNavigator;
import unnamed.BillingController;
import unnamed.BillingUtils;
import unnamed.ResponseInfo;
import unnamed.SimplePurchase;

final public class PurchaseListener {
	public PurchaseListener(WeakReference<LicWnd.BillingFragment> wndRef, BillingController billing) {
		this.wndRef = wndRef;
		this.inventory = billing;
	}

	public final void onBillingStateChanged(ResponseInfo result) {
		LicWnd.BillingFragment frg = wndRef.get();
		LicWnd wnd2 = (frg == null) ? null : frg.getLicWnd();
		if (wnd2 == null) {
			return;
		}

		if (BillingUtils.isSuccess(result)) {
			LicWnd.verifySignature(wnd2);
			List<SimplePurchase> purchases = Collections.unmodifiableList(inventory.getPurchaseList());
			if (purchases != null) {
				for (SimplePurchase purchase : purchases) {
					LicWnd.logPurchase(wnd2, purchase, false, false);
				}
			}
			if (wnd2.restoreRequested && purchases.isEmpty()) {
				ActivityNavigator.showToast(wnd2, R.string.act_lic_restore_none, Toast.LENGTH_SHORT);
			}
		}

		frg = wndRef.get();
		if (frg != null) {
			frg.refreshUi();
		}
	}

	public final WeakReference<LicWnd.BillingFragment> wndRef;
	public final BillingController inventory;
}
