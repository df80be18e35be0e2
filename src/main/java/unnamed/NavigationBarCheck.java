package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

/**
 * Whether the device shows a navigation bar, and its size, from the system's resources.
 */
public final class NavigationBarCheck {
	public static boolean hasNavigationBar(Context context) {
		Resources res = context.getResources();
		int resId = res.getIdentifier("config_showNavigationBar", "bool", "android");
		return resId != 0 && res.getBoolean(resId);
	}

	/**
	 * The bar's height in px for the current orientation, 0 when the system defines none.
	 */
	public static int getNavigationBarHeight(Context context) {
		Resources res = context.getResources();
		boolean bLandscape = res.getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
		int resId = res.getIdentifier(bLandscape ? "navigation_bar_height_landscape" : "navigation_bar_height", "dimen", "android");
		return resId != 0 ? res.getDimensionPixelSize(resId) : 0;
	}

	/**
	 * The bar's height in px, or 0 without a navigation bar.
	 */
	public static int getHeight(Context context) {
		return hasNavigationBar(context) ? getNavigationBarHeight(context) : 0;
	}

	/**
	 * True when there is a navigation bar and it runs along the bottom: a phone in landscape
	 * (smallest width below 600 dp) has it at the side.
	 */
	public static boolean check(Context context) {
		Configuration config = context.getResources().getConfiguration();
		return hasNavigationBar(context)
				&& (config.orientation != Configuration.ORIENTATION_LANDSCAPE || config.smallestScreenWidthDp >= 600);
	}
}
