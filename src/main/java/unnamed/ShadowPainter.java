/*
 * Holds the path, paints, colours and gradient stops for shadow-style drawing. Each instance
 * starts with black: setColorArgb derives three versions of one colour, with alpha 68, 20 and 0,
 * and puts the first on shadowPaint. fillPaint is transparent. The static colour and stop arrays
 * are shared by all instances.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.Path;

public final class ShadowPainter {
    public int green;
    public int red;
    public int alpha;
    public final Path path = new Path();
    public final Paint fillPaint = new Paint();
    public final Paint shadowPaint = new Paint();
    public final Paint copyPaint;
    public final Paint blurPaint;

    public static final int[] ambientColors = new int[3];
    public static final float[] ambientStops = {0.0F, 0.5F, 1.0F};
    public static final int[] spotColors = new int[4];
    public static final float[] spotStops = {0.0F, 0.0F, 0.5F, 1.0F};
    {
        this.setColorArgb(android.graphics.Color.BLACK);
        this.fillPaint.setColor(android.graphics.Color.TRANSPARENT);
        this.blurPaint = new Paint(4);
        this.blurPaint.setStyle(Paint.Style.FILL);
        this.copyPaint = new Paint(this.blurPaint);
    }

    public ShadowPainter() {}

    public final void setColorArgb(int argb) {
        this.green = ColorHelper.withAlpha(argb, 68);
        this.red = ColorHelper.withAlpha(argb, 20);
        this.alpha = ColorHelper.withAlpha(argb, 0);
        this.shadowPaint.setColor(this.green);
    }
}
