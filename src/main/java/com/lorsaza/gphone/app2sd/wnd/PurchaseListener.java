/*
 * Reacts to a change in billing state for the license window. It reaches the window through a
 * weakly held billing fragment and stops if the fragment is gone or detached. On success it
 * verifies, logs each current purchase, and toasts when a requested restore found none. The
 * fragment is refreshed in every case where it still exists.
 */
package com.lorsaza.gphone.app2sd.wnd;

import android.widget.Toast;

import com.lorsaza.gphone.app2sd.R;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.List;

import unnamed.ActivityNavigator;
import unnamed.BillingHolder;
import unnamed.FontFileCache;
import unnamed.Purchase;
import unnamed.ResponseResult;

final public class PurchaseListener {
	public PurchaseListener(WeakReference<LicWnd.BillingFragment> wndRef, BillingHolder billing) {
		this.wndRef = wndRef;
		this.inventory = billing;
	}

	public final void onBillingStateChanged(ResponseResult result) {
		LicWnd.BillingFragment frg = wndRef.get();
		LicWnd wnd2 = (frg == null) ? null : frg.getHost();
		if (wnd2 == null) {
			return;
		}

		if (FontFileCache.isSuccess(result)) {
			LicWnd.verifySignature(wnd2);
			List<Purchase> purchases = Collections.unmodifiableList(inventory.getPurchases());
			if (purchases != null) {
				for (Purchase purchase : purchases) {
					LicWnd.logPurchase(wnd2, purchase, false, false);
				}
			}
			// restoreRequested is set by the click handler. The toast is shown only when the
			// successful query returned an empty list.
			if (wnd2.restoreRequested && purchases.isEmpty()) {
				ActivityNavigator.showToast(wnd2, R.string.act_lic_restore_none, Toast.LENGTH_SHORT);
			}
		}

		// The weak reference is read again because the fragment may have been collected during the
		// work above.
		frg = wndRef.get();
		if (frg != null) {
			frg.refreshUi();
		}
	}

	public final WeakReference<LicWnd.BillingFragment> wndRef;
	public final BillingHolder inventory;
}
