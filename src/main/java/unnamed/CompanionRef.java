package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

/**
 * Static helpers of blBaseGgFrgWnd (its Companion).
 */
public final class CompanionRef {
	/**
	 * True when the context's activity is finishing, has no window or is destroyed. A context
	 * that wraps no activity does not count as invalid; a null one does.
	 */
	public static boolean isWndInvalid(Context context) {
		if (context == null) {
			return true;
		}
		Context ctx = context;
		while (!(ctx instanceof Activity) && ctx instanceof ContextWrapper && ((ContextWrapper) ctx).getBaseContext() != null) {
			ctx = ((ContextWrapper) ctx).getBaseContext();
		}
		if (ctx instanceof Activity) {
			Activity activity = (Activity) ctx;
			return activity.isFinishing() || activity.getWindow() == null || activity.isDestroyed();
		}
		return false;
	}
}
