package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.text.DateFormat;
import java.util.Collection;
import java.util.Date;

/**
 * The app's log: each line goes to the system log under one tag, led by the class name of the
 * context that writes it. The failure helpers throw the exception their name says.
 */
public abstract class Logger2 {
    public static final String TAG = "Logger2";

    private static String from(Context context) {
        return context != null ? context.getClass().getSimpleName() + ": " : "";
    }

    public static void log(String message) {
        Log.w(TAG, message);
    }

    public static void log(Context context, String message) {
        Log.i(TAG, from(context) + message);
    }

    public static void logMessage(Context context, String message) {
        log(context, message);
    }

    public static void logEvent(Context context, String message) {
        log(context, message);
    }

    /** An event line with the time it happened (e.g. a purchase's time). */
    public static void logEvent(Context context, String message, long timeMillis) {
        log(context, message + " @" + DateFormat.getDateTimeInstance().format(new Date(timeMillis)));
    }

    public static void logInfo(Context context, String message) {
        log(context, message);
    }

    public static void info(Context context, String message) {
        log(context, message);
    }

    public static void debug(Context context, String message) {
        Log.d(TAG, from(context) + message);
    }

    public static void warn(Context context, String message) {
        Log.w(TAG, from(context) + message);
    }

    public static void warn(String message) {
        Log.w(TAG, message);
    }

    public static void logWarning(String message) {
        Log.w(TAG, message);
    }

    public static void error(String message) {
        Log.e(TAG, message);
    }

    public static void logError(String message) {
        Log.e(TAG, message);
    }

    public static void logError(Context context, String message, Throwable error) {
        Log.e(TAG, from(context) + message, error);
    }

    public static void logWarning(Context context, String message) {
        warn(context, message);
    }

    /** A line for the developer: only written to the debug log. */
    public static void debugToast(Context context, String message) {
        debug(context, message);
    }

    public static void 鐿(String message) {
        Log.e(TAG, message);
    }

    /** The message, then the time it was scheduled for. */
    public static void logSchedule(Context context, String message, long time) {
        log(context, message + " at " + DateFormat.getDateTimeInstance().format(new Date(time)));
    }

    public static void logScheduled(Context context, String message, long time) {
        logSchedule(context, message, time);
    }

    public static void throwError(String message) {
        throw new IllegalStateException(message);
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    public static void failRequirement(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static Object toArray(Collection<?> collection, Object[] array) {
        return collection.toArray(array);
    }

    public static Object toStringArray(Collection<?> collection, String[] array) {
        return collection.toArray(array);
    }

    /** Opens the activity of the intent; the pending intent is immutable. */
    public static PendingIntent createActivityPendingIntent(Context context, Intent intent, int flags) {
        return PendingIntent.getActivity(context, 0, intent, flags | PendingIntent.FLAG_IMMUTABLE);
    }

    public static PendingIntent createPendingIntent(Context context, Intent intent, int flags) {
        return createActivityPendingIntent(context, intent, flags);
    }

    public static PendingIntent getActivityPendingIntent(Context context, Intent intent, int flags) {
        return createActivityPendingIntent(context, intent, flags);
    }
}
