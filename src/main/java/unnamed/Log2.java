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
}
