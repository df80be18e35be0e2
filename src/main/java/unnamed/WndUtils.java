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

    /** A window that is gone, finishing or destroyed. */
    public static boolean IsWndInvalid(Activity activity) {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    public static int getStatusBarColor(Activity activity) {
        return activity.getWindow().getStatusBarColor();
    }

    /** The activity behind the context's wrappers, or the context itself when there is none. */
    public static Context unwrapContext(Context context) {
        Context current = context;
        while (current instanceof ContextWrapper) {
            if (current instanceof Activity) {
                return current;
            }
            Context base = ((ContextWrapper) current).getBaseContext();
            if (base == null || base == current) {
                break;
            }
            current = base;
        }
        return context;
    }
}
