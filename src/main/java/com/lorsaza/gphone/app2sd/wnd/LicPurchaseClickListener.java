/*
 * Starts an in-app purchase of the "level1" product when the license window's button is clicked.
 * It gives up when the billing fragment has no LicWnd or refuses a purchase. Otherwise it
 * registers a LicPurchasesCallback on the BillingController, and through the BillingManager it
 * either queries the product details first or launches the purchase with the cached details. Every
 * click is reported to AnalyticsTracker, whether or not a purchase was started.
 */
package com.lorsaza.gphone.app2sd.wnd;

import android.view.View;

import com.lorsaza.gphone.playbilling.BillingManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import unnamed.AnalyticsTracker;
import unnamed.BillingController;
import unnamed.BillingQueryTask;
import unnamed.PurchaseListener;
import unnamed.PostRunnable;
import com.android.billingclient.api.ProductDetails;
import unnamed.DetailsListener;
import unnamed.EventBus2;

public final class LicPurchaseClickListener implements View.OnClickListener {

    public final LicWnd wnd;

    public LicPurchaseClickListener(LicWnd wnd) {
        this.wnd = wnd;
    }

    @Override
    public void onClick(View view) {
        // The loop body runs at most once; break acts as an early exit that still reaches the
        // analytics call at the end.
        while (true) {
            final LicWnd.BillingFragment f = wnd.billingFragment;
            final LicWnd licWnd = f.getLicWnd();
            if (null == licWnd || !f.canPurchase()) {
                break;
            }
            // The callback holds the fragment weakly, so a pending purchase does not keep it
            // alive.
            final WeakReference<LicWnd.BillingFragment> licWndRef = new WeakReference<>(f);
            final BillingController billing = f.billing;
            final LicPurchasesCallback callback = new LicPurchasesCallback(licWndRef);
            final BillingManager manager = billing.billingManager;
            if (null != manager) {
                // A non-null purchaseCallback marks the controller busy. In that case the new
                // callback is not stored; it is handed to EventBus2 inside a PostRunnable with
                // zero delay.
                if (null != billing.purchaseCallback) {
                    // a request is already in progress
                    EventBus2.post(new PostRunnable(billing, callback, (byte) 1), 0L);
                } else {
                    // The callback is stored before either request starts, so a second click
                    // during the request takes the branch above.
                    billing.purchaseCallback = callback;
                    final ProductDetails product = (ProductDetails) manager.detailsCache.get("level1");
                    if (null == product) {
                        // product not cached yet: query it first
                        final ArrayList<String> products = new ArrayList<>();
                        products.add("level1");
                        final DetailsListener listener = new DetailsListener(4, manager, licWnd);
                        manager.runWhenReady(new BillingQueryTask(manager, products, "inapp", listener));
                    } else {
                        // The purchase task gets the window weakly, matching the weak fragment
                        // reference held by the callback.
                        final WeakReference<LicWnd> wndRef = new WeakReference<>(licWnd);
                        manager.runWhenReady(new PurchaseListener(manager, wndRef, product, (byte) 0));
                    }
                }
            }
            // Also reached when manager is null, so restoreRequested is set though no request was
            // made.
            f.refreshView();
            // LicRestoreCallback reads this flag, and shows its toast only when the flag is set
            // and the restored purchase list is empty.
            wnd.restoreRequested = true;
            break;
        }
        AnalyticsTracker.getInstance().trackClick(wnd);
    }

}
