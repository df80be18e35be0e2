package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.guava.ListenableFutureKt;

/**
 * Small helpers: membership in a string array, %s message formatting, interpolation, and a
 * coroutine result as a ListenableFuture.
 */
public final class FontRequestListener {

    private FontRequestListener() {
    }

    public static boolean containsString(String value, String[] array) {
        if (array == null) {
            return false;
        }
        for (String element : array) {
            if (value == null ? element == null : value.equals(element)) {
                return true;
            }
        }
        return false;
    }

    /** The template with each %s replaced by the next argument. */
    public static String format(String template, Object... args) {
        return String.format(template, args);
    }

    public static float lerp(float start, float stop, float fraction) {
        return start + (stop - start) * fraction;
    }

    /**
     * Checks done every intervalMs until it holds, alive stops holding or timeoutMs have passed;
     * returns whether done held.
     */
    public static boolean pollUntil(long intervalMs, long timeoutMs, java.util.concurrent.Callable<Boolean> alive,
            java.util.concurrent.Callable<Boolean> done) {
        long deadline = android.os.SystemClock.elapsedRealtime() + timeoutMs;
        try {
            while (!done.call()) {
                if (!alive.call() || android.os.SystemClock.elapsedRealtime() >= deadline) {
                    return false;
                }
                Thread.sleep(intervalMs);
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /** The deferred result as a future; cancelling the future cancels the coroutine. */
    public static ListenableFuture asListenableFuture(Deferred deferred) {
        return ListenableFutureKt.asListenableFuture(deferred);
    }

    /**
     * A timestamp (milliseconds) as the diagnostics report writes times, e.g. "24/05/01 13:45:10+0200".
     */
    public static String toString(long time) {
        return new java.text.SimpleDateFormat("yy/MM/dd HH:mm:ssZ", java.util.Locale.US).format(new java.util.Date(time));
    }
}
