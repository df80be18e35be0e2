package unnamed;

import android.content.Context;

/**
 * Static helpers of blBaseGgFrgWnd (its Companion).
 */
public final class CompanionRef {
	/**
	 * True when the context's activity is finishing, has no window or is destroyed. A context
	 * that wraps no activity does not count as invalid; a null one does.
	 */
	public static boolean isWndInvalid(Context context) {
		return ActivityUtils.IsWndInvalid(context);
	}
}
