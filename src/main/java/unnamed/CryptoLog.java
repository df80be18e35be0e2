/*
 * Sends warnings from the crypto helpers to the Android log at warning level, tagged CryptoLog.
 */
package unnamed;

import android.util.Log;

/**
 * Warnings of the crypto helpers.
 */
public final class CryptoLog {
    public static final String TAG = "CryptoLog";

    private CryptoLog() {
    }

    public static void warn(String message) {
        Log.w(TAG, message);
    }
}
