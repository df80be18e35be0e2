package unnamed;

import android.content.Context;
import android.util.Log;

/**
 * Writes the app's diagnostic messages to the system log.
 */
public final class ErrorLog {
    public static final String TAG = "ErrorLog";

    private ErrorLog() {
    }

    public static void log(String message) {
        Log.w(TAG, message);
    }

    /** The context says who logs; its class name leads the line. */
    public static void log(Context context, String message) {
        Log.i(TAG, (context != null ? context.getClass().getSimpleName() + ": " : "") + message);
    }

    /** A message about a file: the message, then the file's path. */
    public static void log(java.io.File file, String message) {
        Log.w(TAG, message + file);
    }

    public static void report(String message, Throwable error) {
        Log.e(TAG, message, error);
    }
}
