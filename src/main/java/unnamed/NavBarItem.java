package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.graphics.Insets;

/**
 * Makes room for one side's bar inset (0 left, 1 top, 2 right, 3 bottom) on a view. Content
 * (bPadding true) gets it as padding, so its background still reaches under the bar; other
 * views, such as bars and buttons, get it as margin and are moved clear of it. The view's own padding or
 * margin is kept and the inset is added to it, so each pass replaces the previous one.
 */
public final class NavBarItem implements NavigationBarHelper {
	public final View view;
	private final int m_nSide;
	private final boolean m_bPadding;
	private final int m_nOriginal;

	public NavBarItem(View view, int nSide, boolean bPadding) {
		this.view = view;
		m_nSide = nSide;
		m_bPadding = bPadding;
		if (bPadding) {
			m_nOriginal = nSide == 0 ? view.getPaddingLeft() : nSide == 1 ? view.getPaddingTop() : nSide == 2 ? view.getPaddingRight() : view.getPaddingBottom();
		} else {
			ViewGroup.LayoutParams lp = view.getLayoutParams();
			if (lp instanceof ViewGroup.MarginLayoutParams) {
				ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) lp;
				m_nOriginal = nSide == 0 ? mlp.leftMargin : nSide == 1 ? mlp.topMargin : nSide == 2 ? mlp.rightMargin : mlp.bottomMargin;
			} else {
				m_nOriginal = 0;
			}
		}
	}

	@Override
	public void apply(Insets insets) {
		int nInset = m_nSide == 0 ? insets.left : m_nSide == 1 ? insets.top : m_nSide == 2 ? insets.right : insets.bottom;
		int nValue = m_nOriginal + nInset;
		if (m_bPadding) {
			view.setPadding(m_nSide == 0 ? nValue : view.getPaddingLeft(), m_nSide == 1 ? nValue : view.getPaddingTop(),
					m_nSide == 2 ? nValue : view.getPaddingRight(), m_nSide == 3 ? nValue : view.getPaddingBottom());
			return;
		}
		ViewGroup.LayoutParams lp = view.getLayoutParams();
		if (lp instanceof ViewGroup.MarginLayoutParams) {
			ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) lp;
			if (m_nSide == 0) {
				mlp.leftMargin = nValue;
			} else if (m_nSide == 1) {
				mlp.topMargin = nValue;
			} else if (m_nSide == 2) {
				mlp.rightMargin = nValue;
			} else {
				mlp.bottomMargin = nValue;
			}
			view.setLayoutParams(mlp);
		}
	}
}
