/*
 * Static checks on whether an activity, or the activity behind a wrapped context, can still be
 * used for UI work. IsWndInvalid relies on unwrapContext to find that activity. isActivityResumed
 * reads the lifecycle state when the activity has one, and otherwise compares against the activity
 * recorded in ContextUtils.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

public abstract class ActivityUtils2 extends androidx.fragment.app.FragmentActivity implements MainThreadHost {

    /**
     * Returns true for null, or when the activity found is finishing, has no window or is
     * destroyed. A context that unwraps to no activity at all, such as an application context,
     * returns false.
     */
    public static boolean IsWndInvalid(final Context context) {
        if (context == null) {
            return true;
        }
        if (context instanceof Activity) {
            final Activity activity = (Activity) context;
            if (!activity.isFinishing() && activity.getWindow() != null) {
                return activity.isDestroyed();
            }
            return true;
        }
        // Non-activity contexts are unwrapped so that a themed or other wrapper around an activity
        // is judged by that activity.
        final Context unwrapped = unwrapContext(context);
        if (unwrapped instanceof Activity) {
            final Activity activity2 = (Activity) unwrapped;
            if (!activity2.isFinishing() && activity2.getWindow() != null) {
                return activity2.isDestroyed();
            }
            return true;
        }
        return false;
    }

    /**
     * Follows getBaseContext until it reaches an Activity or a context that is not a
     * ContextWrapper. A wrapper whose base is null is returned itself, so a non-null input never
     * gives a null result.
     */
    public static Context unwrapContext(final Context obj) {
        Context context_;
        Context baseContext;
        for (context_ = obj; !(context_ instanceof Activity) && context_ instanceof ContextWrapper; context_ = baseContext) {
            baseContext = ((ContextWrapper)context_).getBaseContext();
            if (baseContext == null) {
                return context_;
            }
        }
        return context_;
    }

    public static boolean isActivityResumed(final Activity obj) {
        if (obj instanceof LifecycleOwner) {
            // For lifecycle owners the answer is whether the state is RESUMED or higher; otherwise
            // the activity must be the one held by the current activity record.
            return ((LifecycleRegistry) ((LifecycleOwner) obj).getLifecycle()).getCurrentState().isAtLeast(Lifecycle.State.RESUMED);
        }
        final BaseApplication instance = BaseApplication.instance;
        final ActivityRecord current = ContextUtils.getInstance().currentActivityRecord;
        return obj == (current != null ? current.activity : null);
    }

    public static boolean hasBlankClassName(final Activity obj) {
        // Walks the class and every superclass up to Object, so a match anywhere in the hierarchy
        // counts.
        for (Class clazz = (Class)obj.getClass(); clazz != null; clazz = clazz.getSuperclass()) {
            if (clazz.getName().equals("")) {
                return true;
            }
        }
        return false;
    }

    /**
     * A null activity gives false instead of reaching isActivityResumed.
     */
    public static boolean isActivityResumedSafe(final Activity activity) {
        return activity != null && isActivityResumed(activity);
    }
}
