/*
 * Implements UiCallback by posting each callback onto the activity's UI thread as an
 * AdEventRunnable built from this runner. The error callback carries the FullScreenError, while
 * run and runOnSuccess pass the integer codes 2 and 1.
 */
package unnamed;

import android.app.Activity;

import ads_mobile_sdk.kf;

public final class ActivityUiRunner implements UiCallback {
    public final AppOpenAdManager callback;
    public final Activity activity;
    public final kf adapter;

    public ActivityUiRunner(Activity activity, AppOpenAdManager callback, kf adapter) {
        this.activity = activity;
        this.callback = callback;
        this.adapter = adapter;
    }

    @Override
    public final void runWith(FullScreenError error) {
        // runOnUiThread runs the task at once when already on the UI thread, and otherwise queues
        // it.
        Runnable task = new AdEventRunnable(this, error);
        this.activity.runOnUiThread(task);
    }

    @Override
    public final void run() {
        Runnable task = new AdEventRunnable(this, 2);
        this.activity.runOnUiThread(task);
    }

    @Override
    public final void runOnSuccess() {
        Runnable task = new AdEventRunnable(this, 1);
        this.activity.runOnUiThread(task);
    }
}
