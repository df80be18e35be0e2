/*
 * Keeps one process-wide record of which activity is resumed, for any thread to read. The record
 * is set on resume and cleared on pause, destroy or unregister, but only when it still names that
 * activity. Events arrive per activity from API 29 on, or through application callbacks registered
 * once on older systems.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Bundle;

/**
 * Follows which activity of the app is resumed (resumedActivity, null when none is). Windows hand
 * themselves over with register/unregister (from API 29 the activity's own callbacks) or attach (the
 * application's callbacks, registered once).
 */
public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    public static final ActivityTracker instance = new ActivityTracker();

    /**
     * Volatile, so other threads see the latest value without locking; null while no tracked
     * window is resumed.
     */
    public volatile Activity resumedActivity;
    /**
     * Guarded by attach's lock, so the application callbacks are added at most once per process.
     */
    private boolean attachedToApplication;

    public synchronized void attach(Activity activity) {
        if (!attachedToApplication) {
            activity.getApplication().registerActivityLifecycleCallbacks(this);
            attachedToApplication = true;
        }
    }

    public void register(Activity activity) {
        if (Build.VERSION.SDK_INT >= 29) {
            activity.registerActivityLifecycleCallbacks(this);
        } else {
            // Below API 29, every activity of the app is reported once attached.
            attach(activity);
        }
    }

    public void unregister(Activity activity) {
        if (Build.VERSION.SDK_INT >= 29) {
            activity.unregisterActivityLifecycleCallbacks(this);
        }
        // Below API 29 nothing is removed here; only the record is cleared.
        if (resumedActivity == activity) {
            resumedActivity = null;
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        resumedActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // The identity check keeps a pause of another window from wiping the record of the resumed
        // one.
        if (resumedActivity == activity) {
            resumedActivity = null;
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (resumedActivity == activity) {
            resumedActivity = null;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
