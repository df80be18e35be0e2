package unnamed;

import android.view.View;

import androidx.core.graphics.Insets;

/**
 * Gives a view the status bar's height as extra top padding, on top of its own.
 */
public final class ViewSpacer implements NavigationBarHelper {
	private final View m_view;
	private final int m_nPaddingTop;

	public ViewSpacer(View view) {
		m_view = view;
		m_nPaddingTop = view.getPaddingTop();
	}

	@Override
	public void apply(Insets insets) {
		m_view.setPadding(m_view.getPaddingLeft(), m_nPaddingTop + insets.top, m_view.getPaddingRight(), m_view.getPaddingBottom());
	}
}
