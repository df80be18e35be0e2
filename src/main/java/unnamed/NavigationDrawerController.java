package unnamed;

import android.view.View;
import android.view.ViewParent;

import androidx.drawerlayout.widget.DrawerLayout;

/**
 * State of a drawer view of a DrawerLayout.
 */
public final class NavigationDrawerController {
	/**
	 * True when the drawer is fully open; false for a view that is not a drawer of a DrawerLayout.
	 */
	public static boolean isDrawerOpen(View drawer) {
		ViewParent parent = drawer.getParent();
		return parent instanceof DrawerLayout && ((DrawerLayout) parent).isDrawerOpen(drawer);
	}

	/**
	 * True when any part of the drawer is on screen, also while it slides.
	 */
	public static boolean isDrawerVisible(View drawer) {
		ViewParent parent = drawer.getParent();
		return parent instanceof DrawerLayout && ((DrawerLayout) parent).isDrawerVisible(drawer);
	}
}
