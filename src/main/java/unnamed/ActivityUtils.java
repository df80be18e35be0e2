package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabWidget;

/**
 * Window helpers: validity of a context's activity and the views at the top of its layout.
 */
public final class ActivityUtils {
	/**
	 * Debug builds only.
	 */
	public static final boolean DEBUG = false;

	/**
	 * True when the context's activity is finishing, has no window or is destroyed; a null context
	 * counts as invalid, one that wraps no activity does not.
	 */
	public static boolean IsWndInvalid(Context context) {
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

	/**
	 * The root of the layout the activity set as its content; a window that sets no layout (NotiWnd
	 * only hands its intent on) has the content frame as its root. Null before the window has a decor.
	 */
	public static View findRootView(Activity activity) {
		View content = activity.findViewById(android.R.id.content);
		if (content instanceof ViewGroup && ((ViewGroup) content).getChildCount() > 0) {
			return ((ViewGroup) content).getChildAt(0);
		}
		return content;
	}

	/**
	 * The first TabWidget in the activity's layout, or null.
	 */
	public static View findTabWidget(Activity activity) {
		View root = activity.getWindow() != null ? activity.getWindow().getDecorView() : null;
		return _FindTabWidget(root);
	}

	private static View _FindTabWidget(View view) {
		if (view instanceof TabWidget) {
			return view;
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				View found = _FindTabWidget(group.getChildAt(i));
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}
}
