package unnamed;

import android.app.Activity;

/**
 * A window's interstitial set-up: notes the window with the interstitial manager, which starts
 * loading an ad for it, so that the showInterstitial of its first resume can show one.
 */
public final class InterstitialInitTask implements Runnable {
    public final BillingObserver manager;
    public final Activity activity;

    public InterstitialInitTask(BillingObserver manager, Activity activity) {
        this.manager = manager;
        this.activity = activity;
    }

    @Override
    public void run() {
        manager.register(activity);
    }
}
