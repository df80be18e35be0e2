/*
 * Static helpers that tell whether a Context leads to an Activity that is still usable or resumed.
 * A context that is not an Activity is first unwrapped through its ContextWrapper base chain by
 * getBaseContextUnwrapped, which IsWndInvalid and isContextResumed both use. Resumed state comes
 * from the lifecycle for a LifecycleOwner and otherwise from ActivityTracker's resumedActivity.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

public abstract class ActivityStateHelper extends FragmentActivity implements ActivityHook {

    /**
     * Null counts as invalid, but a context that unwraps to no Activity counts as valid. An
     * Activity is invalid when it is finishing, has no window or is destroyed.
     */
    public static boolean IsWndInvalid(Context ctx) {
        if (ctx == null) {
            return true;
        }
        if (!(ctx instanceof Activity)) {
            ctx = getBaseContextUnwrapped(ctx);
        }
        if (!(ctx instanceof Activity)) {
            return false;
        }
        Activity act = (Activity) ctx;
        if (act.isFinishing() || act.getWindow() == null) {
            return true;
        }
        return act.isDestroyed();
    }

    public static boolean isContextResumed(Context context) {
        if (context instanceof Activity) {
            return isActivityResumed((Activity) context);
        }
        Context ctx = getBaseContextUnwrapped(context);
        if (ctx instanceof Activity) {
            return isActivityResumed((Activity) ctx);
        }
        return false;
    }

    /**
     * Stops at the first Activity or non-wrapper context, or at a wrapper whose base is null, and
     * returns that wrapper rather than null.
     */
    public static Context getBaseContextUnwrapped(Context ctx) {
        Context result = ctx;
        while (!(result instanceof Activity) && (result instanceof ContextWrapper)) {
            Context base = ((ContextWrapper) result).getBaseContext();
            if (base == null) {
                return result;
            }
            result = base;
        }
        return result;
    }

    public static boolean isActivityResumed(Activity act) {
        if (act instanceof LifecycleOwner) {
            return ((LifecycleRegistry) ((LifecycleOwner) act).getLifecycle()).getCurrentState().isAtLeast(Lifecycle.State.RESUMED);
        }
        // The fallback compares identity with the tracker's resumedActivity, so a null tracker
        // yields false.
        CoreApplication app = CoreApplication.instance;
        ActivityTracker tracker = ActivityTracker.instance;
        return act == (tracker != null ? tracker.resumedActivity : null);
    }

    /**
     * Walks from the activity's own class up through each superclass and returns true at the first
     * one whose name equals the constant.
     */
    public static boolean hasNamedSuperclass(Activity act) {
        Class<?> c = act.getClass();
        while (c != null) {
            if (c.getName().equals("")) {
                return true;
            }
            c = c.getSuperclass();
        }
        return false;
    }
}
