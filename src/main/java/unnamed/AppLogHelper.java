package unnamed;

import android.content.Context;
import android.util.Log;

/**
 * Writes a caught failure to the system log with its stack trace, led by the class name of the
 * context it happened in: an error when fatal, else a warning.
 */
public final class AppLogHelper {
    public static final String TAG = "AppLogHelper";

    private AppLogHelper() {
    }

    public static void logError(Context context, String message, Throwable error, boolean fatal) {
        String line = context == null ? message : context.getClass().getSimpleName() + ": " + message;
        if (fatal) {
            Log.e(TAG, line, error);
        } else {
            Log.w(TAG, line, error);
        }
    }
}
