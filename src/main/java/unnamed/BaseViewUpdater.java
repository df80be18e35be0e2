package unnamed;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * A view update posted to a window: when it runs and the window is still there, the window's
 * views are brought up to date (updateLicenseStatus). The window is held weakly.
 */
public abstract class BaseViewUpdater implements Task {
    public final WeakReference<Activity> activityRef;

    public BaseViewUpdater(Activity activity) {
        this.activityRef = new WeakReference<>(activity);
    }

    public abstract void updateLicenseStatus(Activity activity);

    @Override
    public void run() {
        Activity activity = activityRef.get();
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        updateLicenseStatus(activity);
    }
}
