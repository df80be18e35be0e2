/*
 * Starts buying product "level1" when the purchase view is clicked. It reads the window's
 * LicenseFragment and its BillingController, and stores a new LicPurchasesCallback as
 * billing.purchaseCallback. It then queries the product if the manager's cache lacks it, or
 * launches the purchase with the cached ProductInfo. It finally marks the window as having started
 * a purchase.
 */
package com.lorsaza.gphone.app2sd.wnd;

import android.view.View;

import com.lorsaza.gphone.playbilling.BillingManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import unnamed.AnalyticsTracker;
import unnamed.BillingController;
import unnamed.BillingQueryTask;
import unnamed.LaunchPurchaseTask;
import unnamed.PostRunnable;
import unnamed.ProductInfo;
import unnamed.ProductQueryListener;
import unnamed.UiHandler;

public final class LicPurchaseClickListener implements View.OnClickListener {

    public final LicWnd wnd;

    public LicPurchaseClickListener(LicWnd wnd) {
        this.wnd = wnd;
    }

    @Override
    public void onClick(View view) {
        // The loop body runs at most once and uses break as an early exit, so the click is tracked
        // below on every path.
        while (true) {
            final LicWnd.LicenseFragment f = wnd.fragment;
            final LicWnd licWnd = f.getLicWnd();
            // Without a LicWnd, or when canPurchase() is false, nothing is refreshed and
            // purchaseStarted is left unchanged.
            if (null == licWnd || !f.canPurchase()) {
                break;
            }
            final WeakReference<LicWnd.LicenseFragment> licWndRef = new WeakReference<>(f);
            final BillingController billing = f.billing;
            final LicPurchasesCallback callback = new LicPurchasesCallback(licWndRef);
            final BillingManager manager = billing.manager;
            if (null != manager) {
                // When a callback is already stored, the new one is not stored; it is handed to a
                // PostRunnable posted with zero delay.
                if (null != billing.purchaseCallback) {
                    // a request is already in progress
                    UiHandler.postDelayed(new PostRunnable(billing, callback, (byte) 1), 0L);
                } else {
                    // The callback is stored before the request is made, so further clicks take
                    // the branch above while it remains set.
                    billing.purchaseCallback = callback;
                    final ProductInfo product = (ProductInfo) manager.productCache.get("level1");
                    if (null == product) {
                        // product not cached yet: query it first
                        final ArrayList<String> products = new ArrayList<>();
                        products.add("level1");
                        final ProductQueryListener listener = new ProductQueryListener(manager, licWnd, (byte) 4);
                        manager.runWhenReady(new BillingQueryTask(manager, products, "inapp", listener));
                    } else {
                        final WeakReference<LicWnd> wndRef = new WeakReference<>(licWnd);
                        manager.runWhenReady(new LaunchPurchaseTask(manager, wndRef, product, (byte) 0));
                    }
                }
            }
            // This line is reached even when manager is null, so purchaseStarted becomes true
            // although no billing call was made. LicRestoreCallback reads this flag.
            f.refreshView();
            wnd.purchaseStarted = true;
            break;
        }
        AnalyticsTracker.getInstance().trackClick(wnd);
    }

}
