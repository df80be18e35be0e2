package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

/**
 * Draws the storage circle of a WidgetCircleConfig into a square bitmap: a disc in the indicator
 * background colour, three rings (used bytes outermost, cache in the middle, available innermost,
 * each as its share of the total, in the config's colours and relative widths), the summary in the
 * centre and the item text beside it.
 */
public final class CircleRenderer {
    public final WidgetCircleConfig config;

    public CircleRenderer(WidgetCircleConfig config) {
        this.config = config;
    }

    public final Bitmap render(long used, long cache, long available, long total, int indicatorStyle,
                               String summary, String itemText, int size) {
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        float center = size / 2.0f;
        // The widest ring may take a tenth of the side; each ring's width is its fraction of that.
        float maxStroke = size / 10.0f;

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(config.indicatorBackgroundColor);
        canvas.drawCircle(center, center, center, paint);

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        float inset = 0.0f;
        inset = drawRing(canvas, paint, size, inset, maxStroke * config.unlockWidth, config.unlockColor, used, total);
        inset = drawRing(canvas, paint, size, inset, maxStroke * config.clockWidth, config.clockColor, cache, total);
        drawRing(canvas, paint, size, inset, maxStroke * config.flagWidth, config.flagColor, available, total);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(config.itemTextColor);
        paint.setTextAlign(Paint.Align.CENTER);
        boolean hasItem = itemText != null && !itemText.isEmpty();
        // textAlign 0 puts the item text under the summary, any other value above it.
        float summaryY = center;
        if (summary != null && !summary.isEmpty()) {
            paint.setTextSize(size / 8.0f);
            if (hasItem) {
                summaryY = config.textAlign == 0 ? center : center + size / 8.0f;
            }
            canvas.drawText(summary, center, summaryY - (paint.ascent() + paint.descent()) / 2.0f, paint);
        }
        if (hasItem) {
            paint.setTextSize(size / 12.0f);
            float itemY = config.textAlign == 0 ? summaryY + size / 7.0f : summaryY - size / 7.0f;
            canvas.drawText(itemText, center, itemY - (paint.ascent() + paint.descent()) / 2.0f, paint);
        }
        return bitmap;
    }

    /** Draws one ring inside inset, sweeping value/total of the circle from the top; returns the next inset. */
    private static float drawRing(Canvas canvas, Paint paint, int size, float inset, float stroke, int color,
                                  long value, long total) {
        float half = stroke / 2.0f;
        RectF oval = new RectF(inset + half, inset + half, size - inset - half, size - inset - half);
        if (total > 0 && value > 0) {
            paint.setStrokeWidth(stroke);
            paint.setColor(color);
            float sweep = 360.0f * Math.min(1.0f, (float) value / (float) total);
            canvas.drawArc(oval, -90.0f, sweep, false, paint);
        }
        return inset + stroke * 1.5f;
    }
}
