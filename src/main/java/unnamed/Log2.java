package unnamed;

import android.util.Log;

/**
 * The app's log, under one tag.
 */
public final class Log2 {
	private static final String TAG = "Log2";

	public static void warn(String msg) {
		Log.w(TAG, msg);
	}

	public static void error(String msg, Throwable t) {
		Log.e(TAG, msg, t);
	}

	/** An error its caller names no message for: where it was called from is logged. */
	public static void logError() {
		Log.e(TAG, Log.getStackTraceString(new Throwable()));
	}
}
