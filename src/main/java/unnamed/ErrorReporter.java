package unnamed;

import android.content.Context;
import android.util.Log;

/**
 * Reports failures: misuse and impossible states throw, failures the caller recovers from are logged.
 */
public final class ErrorReporter {
    public static final String TAG = "ErrorReporter";

    private ErrorReporter() {
    }

    /** A call made in a state that does not allow it. */
    public static void report(String message) {
        throw new IllegalStateException(message);
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    /** An argument that cannot be used. */
    public static void reportError(String message) {
        throw new IllegalArgumentException(message);
    }

    /** An argument that cannot be used; the message is followed by the value. */
    public static void reportError(Object value, String message) {
        throw new IllegalArgumentException(message + value);
    }

    /** A failure the caller goes on after: logged only. */
    public static void report(String message, Throwable error) {
        Log.e(TAG, message, error);
    }

    public static void report(Context context, String message) {
        Log.w(TAG, message);
    }

    /** Rethrows the error as it is, checked or not. */
    public static void report(Throwable error) {
        ErrorReporter.<RuntimeException>rethrow(error);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void rethrow(Throwable error) throws T {
        throw (T) error;
    }
}
