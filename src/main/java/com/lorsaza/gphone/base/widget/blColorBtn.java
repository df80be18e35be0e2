package com.lorsaza.gphone.base.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageButton;

/**
 * Button that shows a color as a swatch. setColor only stores the color; refresh (or showColor)
 * paints it.
 */
public class blColorBtn extends AppCompatImageButton {
	public int color;
	private GradientDrawable m_swatch;

	public blColorBtn(Context context) {
		super(context);
	}

	public blColorBtn(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public blColorBtn(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	/**
	 * Puts the swatch on the button: a 24dp rounded square with a thin gray border, so white
	 * and transparent colors stay visible.
	 */
	public void setUp() {
		float density = getResources().getDisplayMetrics().density;
		m_swatch = new GradientDrawable();
		m_swatch.setShape(GradientDrawable.RECTANGLE);
		m_swatch.setCornerRadius(4 * density);
		m_swatch.setSize(Math.round(24 * density), Math.round(24 * density));
		m_swatch.setStroke(Math.max(1, Math.round(density)), Color.GRAY);
		m_swatch.setColor(color);
		setImageDrawable(m_swatch);
	}

	public void setColor(int nColor) {
		color = nColor;
	}

	public void refresh() {
		if (m_swatch == null) {
			setUp();
			return;
		}
		m_swatch.setColor(color);
		invalidate();
	}

	public void showColor(int nColor) {
		setColor(nColor);
		refresh();
	}
}
