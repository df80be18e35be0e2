/*
 * Task that runs onActivity against an Activity it holds only weakly, so a queued task does not
 * keep the Activity alive. run calls onActivity only when three things hold: the Activity is still
 * reachable, ActivityUtils does not report it invalid, and CoreApplication.instance is set.
 */
package unnamed;

import android.app.Activity;

import java.lang.ref.WeakReference;

public abstract class WeakActivityRunnable implements Task {
    public final WeakReference activityRef;

    public WeakActivityRunnable(Activity activity) {
        // Only activities that are also Posters are kept. For any other, the reference starts
        // empty and run never calls onActivity.
        if (!(activity instanceof Poster)) {
            this.activityRef = new WeakReference(null);
        } else {
            this.activityRef = new WeakReference(activity);
        }
    }

    public abstract void onActivity(Activity activity);

    @Override
    public final void run() {
        Activity activity = (Activity) this.activityRef.get();
        if (activity != null && !ActivityUtils.IsWndInvalid(activity)) {
            AppGlobals module = AppGlobals.INSTANCE;
            if (CoreApplication.instance != null) {
                this.onActivity(activity);
            }
        }
    }
}
