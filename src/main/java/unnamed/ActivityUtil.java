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

    /** Whether the activity's class or one of its superclasses has an empty name. */
    public static boolean hasBlankClassName(Activity activity) {
        for (Class<?> cls = activity.getClass(); cls != null; cls = cls.getSuperclass()) {
            if (cls.getName().equals("")) {
                return true;
            }
        }
        return false;
    }

    /** A window that is gone, finishing or destroyed. */
    public static boolean isInvalid(Activity activity) {
        return activity == null || isFinishingOrDestroyed(activity);
    }
}
