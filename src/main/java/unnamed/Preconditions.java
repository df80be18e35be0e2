/*
 * The checks return the value they test, so a caller can check and use it in one expression. The
 * message helpers either always throw or only write to the log under TAG.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

/**
 * Argument checks that throw when they fail, and warnings that only go to the log.
 */
public final class Preconditions {
    public static final String TAG = "Preconditions";

    private Preconditions() {
    }

    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
        return value;
    }

    public static String checkNotEmpty(String value) {
        // TextUtils.isEmpty rejects both null and "", so checkNotEmpty("") throws just as
        // checkNotEmpty(null) does.
        if (TextUtils.isEmpty(value)) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return value;
    }

    public static void checkArgument(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }

    /**
     * This method and the five after it throw on every call, whatever the message. They hold no
     * condition of their own.
     */
    public static void check(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void failMessage(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void error(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void reportError(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    /**
     * These three only write a log line and return, so execution goes on.
     */
    public static void warn(String message) {
        Log.w(TAG, message);
    }

    public static void logWarning(String message) {
        Log.w(TAG, message);
    }

    public static void logError(String message) {
        Log.e(TAG, message);
    }
}
