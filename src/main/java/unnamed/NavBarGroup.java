package unnamed;

import android.view.View;

import androidx.core.graphics.Insets;

/**
 * A bar and the views behind it: while the bar is shown it makes room for the insets and the
 * others do not; when it is gone, the others make room instead.
 */
public final class NavBarGroup implements NavigationBarHelper {
	private final NavBarItem m_primary;
	private final NavigationBarHelper[] m_others;

	public NavBarGroup(NavBarItem primary, NavigationBarHelper[] others) {
		m_primary = primary;
		m_others = others;
	}

	@Override
	public void apply(Insets insets) {
		boolean bPrimaryShown = m_primary.view.getVisibility() != View.GONE;
		m_primary.apply(bPrimaryShown ? insets : Insets.NONE);
		for (NavigationBarHelper other : m_others) {
			other.apply(bPrimaryShown ? Insets.NONE : insets);
		}
	}
}
