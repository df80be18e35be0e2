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

    /**
     * Writes the line at the given priority (android.util.Log's: 5 is a warning) and hands it back,
     * so the caller can keep what it recorded.
     */
    public static String record(Context context, int priority, String message) {
        String line = context == null ? message : context.getClass().getSimpleName() + ": " + message;
        Log.println(priority, TAG, line);
        return line;
    }
}
