package com.lorsaza.gphone.app2sd.wnd;

import android.view.View;

import com.lorsaza.gphone.playbilling.BillingManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import com.android.billingclient.api.ProductDetails;

import unnamed.AnalyticsManager;
import unnamed.BillingController;
import unnamed.BillingQueryTask;
import unnamed.BillingTask;
import unnamed.DetailsListener;
import unnamed.EventBus2;
import unnamed.PurchaseListener;

/**
 * Button handler of the licence window: kind 0 the purchase button (the analytics click is logged
 * on every click, whatever the state), kind 1 the support button.
 */
final public class LicenseClickListener implements View.OnClickListener {
	final public LicWnd wnd;
	final public int kind;

	public LicenseClickListener(LicWnd wnd) {
		this(wnd, 0);
	}

	public LicenseClickListener(LicWnd wnd, int kind) {
		this.wnd = wnd;
		this.kind = kind;
	}

	@Override
	public final void onClick(View view) {
		if (kind != 0) {
			// The body of the support button (kind 1) is nowhere in the tree.
			return;
		}
		final LicWnd act = wnd;
		final LicWnd.BillingFragment frg = act.billingFragment;
		final LicWnd host = frg.getLicWnd();

		// The purchase flow starts only while the host is alive and isLicensed() holds.
		if (host != null && frg.isLicensed()) {
			WeakReference<LicWnd.BillingFragment> wndRef = new WeakReference<>(frg);
			BillingController billing = frg.billing;
			PurchaseResultCallback callback = new PurchaseResultCallback(wndRef);
			BillingManager manager = billing.billingManager;
			if (manager != null) {
				// A callback is already pending. The new one goes to a BillingTask posted with no
				// delay instead of replacing it.
				if (billing.pendingCallback != null) {
					EventBus2.post(new BillingTask(1, billing, callback), 0L);
				} else {
					// Set before the query or launch so the result reaches this callback.
					billing.pendingCallback = callback;
					// query the product details first unless they are cached
					ProductDetails detail = (ProductDetails) manager.detailsCache.get("level1");
					if (detail == null) {
						ArrayList<String> skus = new ArrayList<>();
						skus.add("level1");
						DetailsListener listener = new DetailsListener(4, manager, host);
						manager.postTask(new BillingQueryTask(manager, skus, "inapp", listener));
					} else {
						WeakReference<LicWnd> hostRef = new WeakReference<>(host);
						manager.postTask(new PurchaseListener(manager, hostRef, detail, 0));
					}
				}
			}
			frg.refreshUi();
			// This flag lets PurchaseListener show the "none to restore" toast when no purchases
			// come back.
			act.restoreRequested = true;
		}
		AnalyticsManager.getInstance().logPurchaseClick(act);
	}
}
