package unnamed;

import android.content.Context;
import android.util.Log;

/**
 * The app's work log: each line goes to the system log under one tag, led by the class name of
 * the context that writes it.
 */
public final class AppLog {
    public static final String TAG = "AppLog";

    private AppLog() {
    }

    private static String line(Context context, String message) {
        return context == null ? message : context.getClass().getSimpleName() + ": " + message;
    }

    public static void log(Context context, String message) {
        Log.i(TAG, line(context, message));
    }

    /** Logs message with the time it refers to, in milliseconds since the epoch. */
    public static void log(Context context, String message, long time) {
        Log.i(TAG, line(context, message) + " @" + time);
    }

    public static void write(Context context, String message) {
        Log.i(TAG, line(context, message));
    }

    public static void logError(Context context, String message) {
        Log.e(TAG, line(context, message));
    }

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }
}
