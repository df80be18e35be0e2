package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

/**
 * Status and navigation bar colors of a window, and how its status and navigation bars are shown.
 */
public final class DefaultStatusBarColor {
	public static void setStatusBarColor(Activity activity, int nColor) {
		Window window = activity.getWindow();
		if (window != null) {
			window.setStatusBarColor(nColor);
		}
	}

	public static int getStatusBarColor(Activity activity) {
		Window window = activity.getWindow();
		return window != null ? window.getStatusBarColor() : 0;
	}

	public static void setNavigationBarColorCompat(Activity activity, int nColor) {
		Window window = activity.getWindow();
		if (window != null) {
			window.setNavigationBarColor(nColor);
		}
	}

	/**
	 * Android 15 ignores the bar colors of apps that target it, so they can be set only below
	 * that.
	 */
	public static boolean canSetStatusBarColor(Activity activity) {
		return Build.VERSION.SDK_INT < 35 || activity.getApplicationInfo().targetSdkVersion < 35;
	}

	/**
	 * True when the system navigates by gestures (navigation mode 2) instead of buttons.
	 */
	public static boolean isGestureNavigation(Context context) {
		int resId = context.getResources().getIdentifier("config_navBarInteractionMode", "integer", "android");
		return resId != 0 && context.getResources().getInteger(resId) == 2;
	}

	/**
	 * True when the window lays its content out behind the navigation bar.
	 */
	public static boolean isEdgeToEdgeEnabled(Activity activity) {
		Window window = activity.getWindow();
		return window != null && (window.getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION) != 0;
	}

	/**
	 * True when a visible navigation bar at the bottom of the window lets the content show
	 * through (its color is not fully opaque).
	 */
	public static boolean hasVisibleTransparentNavigationBarAtBottom(Activity activity) {
		Window window = activity.getWindow();
		if (window == null) {
			return false;
		}
		WindowInsetsCompat insets = ViewCompat.getRootWindowInsets(window.getDecorView());
		if (insets == null || !insets.isVisible(WindowInsetsCompat.Type.navigationBars())) {
			return false;
		}
		Insets navBar = insets.getInsets(WindowInsetsCompat.Type.navigationBars());
		return navBar.bottom > 0 && Color.alpha(window.getNavigationBarColor()) < 255;
	}

	/**
	 * True when the window shows the status bar (it is not full screen).
	 */
	public static boolean hasVisibleStatusBar(Activity activity) {
		Window window = activity.getWindow();
		return window != null && (window.getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) == 0;
	}

	/**
	 * The status bar's height in px, from the system's resources; 0 when it defines none.
	 */
	public static int getStatusBarHeight(Context context) {
		int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
		return resId != 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
	}
}
