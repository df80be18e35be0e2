/*
 * Linear layout that can draw its children desaturated and partly transparent. setGrayed changes
 * enablement and a grayed flag. dispatchDraw then routes child drawing through an offscreen layer
 * composited with a gray paint while that flag is set.
 */
package com.lorsaza.gphone.base.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public final class blGrayableLinearLayout extends LinearLayout {

	/**
	 * Saturation 0 removes all colour, and alpha 192 of 255 leaves the children about 75% opaque.
	 */
	public final Paint grayPaint;
	public boolean grayed = false;

	public blGrayableLinearLayout(final Context context) {
		super(context);
		final Paint gray = new Paint();
		final ColorMatrix cm = new ColorMatrix();
		cm.setSaturation(0);
		gray.setColorFilter(new ColorMatrixColorFilter(cm));
		gray.setAlpha(192);
		grayPaint = gray;
	}

	public blGrayableLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);

		final Paint gray = new Paint();
		final ColorMatrix cm = new ColorMatrix();
		cm.setSaturation(0);
		gray.setColorFilter(new ColorMatrixColorFilter(cm));
		gray.setAlpha(192);
		grayPaint = gray;
	}

	@Override
	public final void dispatchDraw(final Canvas canvas) {
		if (grayed) {
			// The layer covers the view's bounds, and restore composites it with grayPaint, so the
			// filter and alpha apply to everything the children drew.
			canvas.saveLayer(0, 0, getWidth(), getHeight(), grayPaint);
			try {
				super.dispatchDraw(canvas);
			} catch (Exception e) {
			}
			// Because child drawing errors are caught above, this restore still runs and stays
			// paired with saveLayer.
			canvas.restore();
		} else {
			try {
				super.dispatchDraw(canvas);
			} catch (Exception e) {
			}
		}
	}

	// a disabled layout is drawn grayed out
	public final void setGrayed(final boolean value) {
		// Enablement is set on every call, even when the grayed flag already matches.
		this.setEnabled(value);

		// Already in the requested state, so no redraw is needed.
		if (grayed == !value) {
			return;
		}

		grayed = !value;
		invalidate();
	}
}
