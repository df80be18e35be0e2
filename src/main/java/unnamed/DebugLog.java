package unnamed;

import android.content.Context;
import android.util.Log;

/**
 * The app's debug log: each line goes to the system log, led by the class name of the context
 * that writes it.
 */
public final class DebugLog {
    public static final String TAG = "DebugLog";

    private DebugLog() {
    }

    public static void log(Context context, String message) {
        Log.d(TAG, context == null ? message : context.getClass().getSimpleName() + ": " + message);
    }

    public static void w(String tag, String message) {
        Log.w(tag, message);
    }
}
