package unnamed;

import android.app.Activity;

/**
 * Whether a window can still be shown on.
 */
public final class ActivityUtil {

    private ActivityUtil() {
    }

    public static boolean isFinishingOrDestroyed(Activity activity) {
        return activity.isFinishing() || activity.isDestroyed();
    }

    /** A window that is gone, finishing or destroyed. */
    public static boolean isInvalid(Activity activity) {
        return activity == null || isFinishingOrDestroyed(activity);
    }
}
