package unnamed;

import android.util.Log;

/**
 * Reports a feature that this build does not support, and marks code that must not be reached.
 */
public final class ChannelCompat {
	private static final String TAG = "ChannelCompat";

	/**
	 * Logs that an unsupported feature was asked for; the caller goes on without it.
	 */
	public static void reportUnsupported() {
		Log.w(TAG, "unsupported feature requested", new UnsupportedOperationException());
	}

	public static void throwUnreachable() {
		throw new IllegalStateException("unreachable");
	}
}
