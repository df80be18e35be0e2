package unnamed;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.lorsaza.gphone.base.gab.wnd.blBaseGgFrgWnd;

/**
 * One of a window's extra spaces for the system bars: on every insets pass the window hands it
 * the current bar insets, and it makes room for them on its view.
 */
public interface NavigationBarHelper {
	void apply(Insets insets);

	/**
	 * Adds a bar and the views behind it (a NavBarGroup) to the window's extra spaces, unless the
	 * window holds a group already.
	 */
	static void install(blBaseGgFrgWnd wnd, NavBarItem item, NavigationBarHelper[] others) {
		for (NavigationBarHelper entry : wnd.m_oAddExtraSpaces) {
			if (entry instanceof NavBarGroup) {
				return;
			}
		}
		wnd.m_oAddExtraSpaces.add(new NavBarGroup(item, others));
	}

	/**
	 * Adds a fragment's spacer to its host window's extra spaces (when the host keeps them) and
	 * asks for a new insets pass.
	 */
	static void attach(Fragment fragment, NavBarItem item) {
		FragmentActivity host = fragment.getActivity();
		if (host instanceof blBaseGgFrgWnd) {
			((blBaseGgFrgWnd) host).m_oAddExtraSpaces.add(item);
			ViewCompat.requestApplyInsets(item.view);
		}
	}
}
