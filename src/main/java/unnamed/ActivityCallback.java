package unnamed;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * Work posted for an activity (on its main thread, see MainThreadHost.Post): it runs only while
 * the activity is still there, which it holds weakly. Subclasses override dispatch, or
 * onActivityCreated, which dispatch calls.
 */
public abstract class ActivityCallback implements Task {
    public final WeakReference<Activity> activityRef;

    protected ActivityCallback(Activity activity) {
        this.activityRef = new WeakReference<>(activity);
    }

    @Override
    public void run() {
        Activity activity = activityRef.get();
        if (activity != null) {
            dispatch(activity);
        }
    }

    public void dispatch(Activity activity) {
        onActivityCreated(activity);
    }

    public void onActivityCreated(Activity activity) {
    }
}
