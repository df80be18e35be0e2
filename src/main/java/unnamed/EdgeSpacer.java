package unnamed;

import android.view.View;

import androidx.core.graphics.Insets;

/**
 * Gives an edge view of the window (0 left, 1 right) the width of the bar inset on its side, as
 * padding on top of its own.
 */
public final class EdgeSpacer implements NavigationBarHelper {
	private final View m_view;
	private final int m_nEdge;
	private final int m_nPadding;

	public EdgeSpacer(View view, int nEdge) {
		m_view = view;
		m_nEdge = nEdge;
		m_nPadding = nEdge == 0 ? view.getPaddingLeft() : view.getPaddingRight();
	}

	@Override
	public void apply(Insets insets) {
		if (m_nEdge == 0) {
			m_view.setPadding(m_nPadding + insets.left, m_view.getPaddingTop(), m_view.getPaddingRight(), m_view.getPaddingBottom());
		} else {
			m_view.setPadding(m_view.getPaddingLeft(), m_view.getPaddingTop(), m_nPadding + insets.right, m_view.getPaddingBottom());
		}
	}
}
