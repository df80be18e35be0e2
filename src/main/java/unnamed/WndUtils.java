package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

/**
 * Window helpers. placeholderKey is a mask the tree holds nowhere, so it is 0 and the literal
 * masked with it stands as written.
 */
public final class WndUtils {
    public static final int placeholderKey = 0;

    private WndUtils() {
    }

    /**
     * A window that is gone, finishing, without a window or destroyed; a context that is not
     * (and does not wrap) an activity is not a window and so not invalid.
     */
    public static boolean IsWndInvalid(Context context) {
        if (context == null) {
            return true;
        }
        Context unwrapped = context instanceof Activity ? context : unwrapContext(context);
        if (unwrapped instanceof Activity) {
            Activity activity = (Activity) unwrapped;
            if (!activity.isFinishing() && activity.getWindow() != null) {
                return activity.isDestroyed();
            }
            return true;
        }
        return false;
    }

    public static int getStatusBarColor(Activity activity) {
        return activity.getWindow().getStatusBarColor();
    }

    /** The activity behind the context's wrappers, else the innermost context reached. */
    public static Context unwrapContext(Context context) {
        Context current = context;
        while (!(current instanceof Activity) && current instanceof ContextWrapper) {
            Context base = ((ContextWrapper) current).getBaseContext();
            if (base == null) {
                return current;
            }
            current = base;
        }
        return current;
    }
}
