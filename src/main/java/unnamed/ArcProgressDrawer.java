/*
 * Holds the mutable state and three preconfigured paints used to draw an arc-shaped progress
 * indicator; callers read and write the public fields directly, and the palette in colors sets the
 * current color through setColorIndex.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

public final class ArcProgressDrawer {
    public float sweepAngle;
    public float startAngle;
    public final RectF arcBounds = new RectF();

    public final Paint strokePaint = new Paint();
    public final Paint fillPaint = new Paint();
    public final Paint clearPaint = new Paint();
    public float rotation = 0;
    public float progress;
    public float offset = 0;
    public float progressAngle = 0;
    public float borderWidth = 5f;
    public int color;
    public float scale = 1f;
    public int padding;
    public int alpha = 255;
    public boolean indeterminate;
    public int colorIndex;
    public int[] colors;
    public float radius;
    public int maxAlpha;
    public Path path;

    public ArcProgressDrawer() {
        strokePaint.setStrokeCap(Paint.Cap.SQUARE);
        strokePaint.setAntiAlias(true);
        strokePaint.setStyle(Paint.Style.STROKE);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setAntiAlias(true);
        clearPaint.setColor(0);
    }

    /**
     * Requires colors to be set and index to lie within its bounds, otherwise the array access
     * throws; keeps colorIndex and color in step.
     */
    public final void setColorIndex(int index) {
        this.colorIndex = index;
        this.color = colors[index];
    }
}
