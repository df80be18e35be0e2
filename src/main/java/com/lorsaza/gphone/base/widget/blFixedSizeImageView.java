/*
 * Image view that swaps its image without asking for a new layout. Each image setter raises a flag
 * for the length of the superclass call, and requestLayout drops requests while that flag is up.
 */
package com.lorsaza.gphone.base.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public final class blFixedSizeImageView extends AppCompatImageView {

	/**
	 * True only while one of the three image setters runs; layout requests from anywhere else pass
	 * through.
	 */
	public boolean layoutSuppressed;

	public blFixedSizeImageView(Context context) {
		this(context, null);
	}

	public blFixedSizeImageView(final Context context, final AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public blFixedSizeImageView(final Context context, final AttributeSet attrs,
			int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	// the view keeps its size, so a new image needs no new layout pass
	@Override
	public final void requestLayout() {
		if (!layoutSuppressed) {
			super.requestLayout();
		}
	}

	@Override
	public void setImageDrawable(final Drawable drawable) {
		// Any requestLayout made inside the superclass setter while it replaces the image is
		// dropped here.
		layoutSuppressed = true;
		super.setImageDrawable(drawable);
		layoutSuppressed = false;
	}

	@Override
	public void setImageResource(final int resId) {
		layoutSuppressed = true;
		super.setImageResource(resId);
		layoutSuppressed = false;
	}

	@Override
	public void setImageURI(final Uri uri) {
		layoutSuppressed = true;
		super.setImageURI(uri);
		layoutSuppressed = false;
	}
}
