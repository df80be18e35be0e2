/*
 * Starts a purchase when the license window's buy control is clicked. It builds a
 * PurchaseResultCallback that holds the billing fragment weakly. Then it either defers to an
 * already pending purchase callback or registers itself and goes on to query the "level1" product
 * or launch the purchase. Afterwards it refreshes the fragment and marks that a restore was
 * requested.
 */
package com.lorsaza.gphone.app2sd.wnd;

import android.view.View;

import com.lorsaza.gphone.playbilling.BillingManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import unnamed.AnalyticsManager;
import unnamed.BillingHolder;
import unnamed.BillingTask;
import unnamed.DelayedTask;
import unnamed.DetailsListener;
import unnamed.LaunchPurchaseTask;
import unnamed.ProductDetails;
import unnamed.QueryDetailsTask;

final public class LicenseClickListener implements View.OnClickListener {
	final public LicWnd wnd;

	public LicenseClickListener(LicWnd wnd) {
		this.wnd = wnd;
	}

	@Override
	public final void onClick(View view) {
		final LicWnd act = wnd;
		final LicWnd.BillingFragment frg = act.billingFragment;
		final LicWnd host = frg.getHost();

		// Nothing is started unless the fragment is attached and isLicensed returns true. The
		// analytics click is logged in every case.
		if (host != null && frg.isLicensed()) {
			// The weak reference lets the billing callbacks run later without keeping a finished
			// fragment alive.
			WeakReference<LicWnd.BillingFragment> wndRef = new WeakReference<>(frg);
			BillingHolder billing = frg.billing;
			PurchaseResultCallback callback = new PurchaseResultCallback(wndRef);
			BillingManager manager = billing.manager;
			if (manager != null) {
				// A callback that is already pending means a flow is in progress. The new callback
				// goes to a BillingTask of kind 1, posted with no delay, instead of starting a
				// second query or launch.
				if (billing.pendingCallback != null) {
					DelayedTask.post(new BillingTask(1, billing, callback), 0L);
				} else {
					billing.pendingCallback = callback;
					// query the product details first unless they are cached
					ProductDetails detail = (ProductDetails) manager.detailsCache.get("level1");
					// Without cached details the purchase cannot be launched yet, so only the
					// details query for the in-app product is started here.
					if (detail == null) {
						ArrayList<String> skus = new ArrayList<>();
						skus.add("level1");
						DetailsListener listener = new DetailsListener(4, manager, host);
						manager.execute(new QueryDetailsTask(manager, skus, "inapp", listener));
					} else {
						WeakReference<LicWnd> hostRef = new WeakReference<>(host);
						manager.execute(new LaunchPurchaseTask(manager, hostRef, detail, 0));
					}
				}
			}
			frg.refreshUi();
			// PurchaseListener reads this flag to show a "nothing to restore" toast when a later
			// purchase query finds no purchases.
			act.restoreRequested = true;
		}
		AnalyticsManager.getInstance().logPurchaseClick(act);
	}
}
