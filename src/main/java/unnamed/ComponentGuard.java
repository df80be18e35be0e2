package unnamed;

import android.content.Context;
import android.util.TypedValue;

/**
 * The status bar color that the context's theme asks for.
 */
public final class ComponentGuard {
	/**
	 * The theme's android:statusBarColor, else its android:colorPrimaryDark, else 0.
	 */
	public static int getDefaultStatusBarColor(Context context) {
		TypedValue value = new TypedValue();
		if (context.getTheme().resolveAttribute(android.R.attr.statusBarColor, value, true)
				&& value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
			return value.data;
		}
		if (context.getTheme().resolveAttribute(android.R.attr.colorPrimaryDark, value, true)
				&& value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
			return value.data;
		}
		return 0;
	}
}
