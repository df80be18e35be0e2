package unnamed;

import android.content.Context;
import android.os.Build;

/** Context checks for windows added from services. */
public final class UiContextUtils {
    private UiContextUtils() {
    }

    /**
     * From Android 11 views for a window must be inflated from a UI context; a service is not
     * one, so it needs an activity's (its inflater).
     */
    public static boolean needsActivityContext(Context context) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !context.isUiContext();
    }
}
