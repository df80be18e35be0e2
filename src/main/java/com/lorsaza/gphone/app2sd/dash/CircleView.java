/*
 * Draws a storage circle: once a config with a positive primary total is set, onDraw asks the
 * renderer for a square bitmap as wide as the view's shorter side and paints it in the middle.
 */
package com.lorsaza.gphone.app2sd.dash;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.CircleRenderer;
import unnamed.WidgetCircleConfig;

public class CircleView extends View {
	public WidgetCircleConfig circleModel;
	public CircleRenderer renderer;

	public CircleView(Context ctx) {
		super(ctx);
	}

	public CircleView(Context ctx, @Nullable AttributeSet attr) {
		super(ctx, attr);
	}

	@Override
	public final void onDraw(@NonNull Canvas canvas) {
		WidgetCircleConfig model = circleModel;
		// Nothing is drawn until circleModel is set and its primary total is above zero. Whenever
		// such a model is set, renderer must be set too, since it is called without a null check.
		if (model != null && model.storageTotalPrimary > 0) {
			int width = getWidth();
			int height = getHeight();
			// The shorter side sets the bitmap size. For example, a 300x200 view gives size 200
			// and a left offset of (300-200)/2 = 50.
			int size = Math.min(width, height);
			if (size > 0) {
				Bitmap bitmap = renderer.render(model.storageBlockTotal, model.storageTotalTertiary, model.storageAvailableSecondary,
						model.storageTotalPrimary, model.indicatorStyle, model.summary, model.itemText, size);
				// square bitmap centred in the view
				canvas.drawBitmap(bitmap, (width - size) / 2f, (height - size) / 2f, null);
			}
		}
	}
}
