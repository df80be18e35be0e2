package unnamed;

import android.util.Log;

/**
 * Logging for the billing client: messages are written at level under the billing tag.
 */
public final class BillingHelper {
    public static final String TAG = "BillingClient";
    public static final int level = Log.WARN;

    public static void logMessage(String message) {
        Log.println(level, TAG, message);
    }
}
