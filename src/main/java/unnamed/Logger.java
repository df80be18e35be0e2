package unnamed;

import android.content.Context;

/**
 * The app's log under the names its services, screens and helpers use; every line goes to ErrorLog.
 */
public final class Logger {
    private Logger() {
    }

    public static void log(Context context, String message) {
        ErrorLog.log(context, message);
    }

    public static void Log(Context context, String message) {
        ErrorLog.log(context, message);
    }

    public static void debug(Context context, String message) {
        ErrorLog.log(context, message);
    }

    /**
     * A message about a moment: the time (ms since the epoch) is written after the message.
     */
    public static void logAt(Context context, String message, long timeMillis) {
        ErrorLog.log(context, message + " @" + timeMillis);
    }

    public static void e(String message, Throwable error) {
        ErrorLog.report(message, error);
    }

    /**
     * The parts are written one after the other, as one line.
     */
    public static void warn(Object... parts) {
        StringBuilder sb = new StringBuilder();
        for (Object part : parts) {
            sb.append(part);
        }
        ErrorLog.log(sb.toString());
    }
}
