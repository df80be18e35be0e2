package unnamed;

import android.app.Activity;

/**
 * State checks of an activity.
 */
public final class ActivityHelper {

    private ActivityHelper() {
    }

    /**
     * True while the activity is finishing or already destroyed, when no more UI work should be
     * committed to it.
     */
    public static boolean isFinishing(Activity activity) {
        return activity.isFinishing() || activity.isDestroyed();
    }
}
