package unnamed;

import android.app.Activity;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * State checks and sizes of an activity, and the compare-and-set of a field updater.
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

    /**
     * True for a missing window and for one that is finishing or destroyed.
     */
    public static boolean isInvalid(Activity activity) {
        return activity == null || isFinishing(activity);
    }

    public static boolean IsWndInvalid(Activity activity) {
        return isInvalid(activity);
    }

    /** The group widget's stored settings, as its deletion's cleanup loads them (getWidgetState). */
    public static WidgetGroupConfig load(android.content.Context context, int appWidgetId) {
        return getWidgetState(context, appWidgetId);
    }

    /** The group widget's stored settings (WidgetGroupConfig) for its id. */
    public static WidgetGroupConfig getWidgetState(android.content.Context context, int appWidgetId) {
        return WidgetGroupConfig.load(context, appWidgetId);
    }

    /** Width of the display the activity shows on, in pixels. */
    public static int getDisplayWidth(Activity activity) {
        return activity.getResources().getDisplayMetrics().widthPixels;
    }

    /** Height of the display the activity shows on, in pixels. */
    public static int getDisplayHeight(Activity activity) {
        return activity.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Atomically sets the field of target to update if it currently holds expect.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static boolean compareAndSwap(AtomicReferenceFieldUpdater updater, Object target, Object expect, Object update) {
        return updater.compareAndSet(target, expect, update);
    }

    /** A copy of an animation vector: same kind, same components. */
    public static AnimVector copyVector(AnimVector vector) {
        AnimVector copy = vector.newVector();
        int size = copy.size();
        for (int i = 0; i < size; i++) {
            copy.set(i, vector.get(i));
        }
        return copy;
    }
}
