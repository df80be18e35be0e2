/*
 * A FrameLayout that can draw its children desaturated and partly transparent. When
 * grayscaleEnabled is true, dispatchDraw routes child drawing through an offscreen layer whose
 * paint applies a zero-saturation colour filter and alpha 192. Otherwise drawing is unchanged.
 * Both constructors call initPaint, which starts with grayscale off.
 */
package com.lorsaza.gphone.app2sd.misc;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public final class MyGrayableFrameLayout extends FrameLayout {
    public MyGrayableFrameLayout(final Context context) {
        super(context, null);
        initPaint();
    }

    public MyGrayableFrameLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    @Override
    public final void dispatchDraw(final Canvas canvas) {
        if (grayscaleEnabled) {
            // saveLayer - draw children into an offscreen layer painted with the gray filter
            canvas.saveLayer(0, 0, getWidth(), getHeight(), grayPaint, Canvas.ALL_SAVE_FLAG);
            super.dispatchDraw(canvas);
            // restore composites the offscreen layer onto the canvas using grayPaint's filter and
            // alpha.
            canvas.restore();
        } else {
            super.dispatchDraw(canvas);
        }
    }

    public final void initPaint() {
        grayscaleEnabled = false;

        final ColorMatrix colorMatrix = new ColorMatrix();
        // Saturation 0 maps every colour to its gray level.
        colorMatrix.setSaturation(0);

        grayPaint = new Paint();
        grayPaint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
        // 75% opacity
        grayPaint.setAlpha(192);
    }

    /**
     * Created once in initPaint and reused on every grayscale draw.
     */
    public Paint grayPaint;
    /**
     * Read on each draw; setting it does not trigger a redraw by itself.
     */
    public boolean grayscaleEnabled;
}
