package com.lorsaza.gphone.base.gab.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.TextViewCompat;

/**
 * Text view whose text shrinks to fit its bounds, from its text size down to a minimum size.
 */
public class blAutoResizeTextView extends AppCompatTextView {
	public blAutoResizeTextView(Context context) {
		super(context);
	}

	public blAutoResizeTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public blAutoResizeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	/**
	 * Lets the text shrink down to fMinTextSize px. A minimum at or above the text size turns the
	 * shrinking off.
	 */
	public void setMinTextSize(float fMinTextSize) {
		int nMax = (int) getTextSize();
		int nMin = (int) fMinTextSize;
		if (nMin >= nMax) {
			TextViewCompat.setAutoSizeTextTypeWithDefaults(this, TextViewCompat.AUTO_SIZE_TEXT_TYPE_NONE);
			return;
		}
		TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(this, nMin, nMax, 1, TypedValue.COMPLEX_UNIT_PX);
	}
}
