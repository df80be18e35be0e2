/*
 * Draws a circular progress ring with centred text into a square ARGB bitmap, reusing one bitmap,
 * one Canvas and a set of Paints across calls. The constructor builds the paints for one of two
 * layouts and colours them from system palette colours or fixed values, by light or dark theme.
 * renderProgress stacks up to three arcs from 12 o'clock and splits a numeric label from its unit.
 * renderUsage draws a filled disc, a free arc and a used arc, with a fixed caption under the
 * label. Both methods share cachedSize and strokeWidth, and they refit text sizes only when either
 * of these changes.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.TextUtils;

import com.lorsaza.gphone.app2sd.wnd.PrefWnd;

import java.lang.ref.WeakReference;

public final class ProgressRingRenderer {

    public final Paint primaryArcPaint;

    public final Paint secondaryArcPaint;

    public final Paint tertiaryArcPaint;

    // Fill paint in the default variant, caption string in variant 1.
    public final Object backgroundFill;

    public final TextPaint labelPaint;

    public final TextPaint unitPaint;

    public final TextPaint subtitlePaint;

    /**
     * Scratch rectangle filled by getTextBounds while fitting the label size; it is overwritten on
     * each measurement.
     */
    public final Rect textBounds;

    /**
     * Scratch oval shared by the arc drawing and the subtitle path, and reset before each use.
     */
    public final RectF arcBounds;

    public final Path arcPath;

    /**
     * One Canvas reused for every render; it is pointed at the cached bitmap and detached again
     * before returning.
     */
    public final Canvas drawCanvas;

    /**
     * Weak, so the garbage collector may drop the bitmap between calls, in which case a new one is
     * allocated.
     */
    public WeakReference cachedBitmap;

    /**
     * Last requested size, stored before clamping, so two requests that clamp to the same pixel
     * size still count as a change and trigger a text refit.
     */
    public int cachedSize;

    /**
     * Stroke width from the previous render; starts at 0, so the first render always refits the
     * text.
     */
    public float strokeWidth;

    public ProgressRingRenderer(Context context, int variant) {
        switch (variant) {
            case 1:
                Paint primaryArc = new Paint(5);
                primaryArc.setStyle(Paint.Style.STROKE);
                primaryArcPaint = primaryArc;

                // The Paint copy constructor keeps the STROKE style and flags, so only the colour
                // differs between the arcs.
                Paint secondaryArc = new Paint(primaryArc);
                secondaryArcPaint = secondaryArc;

                // In this variant the third paint is switched to FILL, because renderUsage draws
                // it as the background disc.
                Paint tertiaryArc = new Paint(primaryArc);
                tertiaryArc.setStyle(Paint.Style.FILL);
                tertiaryArcPaint = tertiaryArc;

                TextPaint labelTextPaint = new TextPaint(1);
                labelTextPaint.setTextAlign(Paint.Align.CENTER);
                labelTextPaint.setTypeface(Typeface.create("sans-serif-light", 0));
                labelPaint = labelTextPaint;

                TextPaint unitTextPaint = new TextPaint(labelTextPaint);
                unitTextPaint.setTypeface(Typeface.create("sans-serif-condensed", 0));
                unitPaint = unitTextPaint;

                // Copies the unit paint, so the subtitle also uses the condensed typeface and
                // centre alignment.
                TextPaint subtitleTextPaint = new TextPaint(unitTextPaint);
                subtitlePaint = subtitleTextPaint;

                textBounds = new Rect();
                arcBounds = new RectF();
                arcPath = new Path();
                drawCanvas = new Canvas();
                cachedBitmap = new WeakReference(null);
                backgroundFill = context.getString(2131886149);

                Context appContext = context.getApplicationContext();
                // Palette colours are used only when both the SDK check and the preference pass;
                // otherwise the fixed ARGB values below are chosen by theme.
                if (AppWidgetUtils.isAndroid12Sdk() && PrefWnd.isSystemColorsEnabled(appContext)) {
                    if (CoroutineHelpers.isDarkTheme(appContext)) {
                        tertiaryArc.setColor(appContext.getColor(android.R.color.system_neutral2_800));
                        labelTextPaint.setColor(appContext.getColor(android.R.color.system_neutral2_50));
                        secondaryArc.setColor(appContext.getColor(android.R.color.system_accent2_300));
                        primaryArc.setColor(appContext.getColor(android.R.color.system_accent3_400));
                    } else {
                        tertiaryArc.setColor(appContext.getColor(android.R.color.system_neutral2_50));
                        labelTextPaint.setColor(appContext.getColor(android.R.color.system_neutral2_800));
                        secondaryArc.setColor(appContext.getColor(android.R.color.system_accent1_300));
                        primaryArc.setColor(appContext.getColor(android.R.color.system_accent3_400));
                    }
                } else if (CoroutineHelpers.isDarkTheme(appContext)) {
                    tertiaryArc.setColor(-13750216);
                    labelTextPaint.setColor(-1052421);
                    secondaryArc.setColor(-6050879);
                    primaryArc.setColor(-5471567);
                } else {
                    tertiaryArc.setColor(-1052421);
                    labelTextPaint.setColor(-13750216);
                    secondaryArc.setColor(-8541185);
                    primaryArc.setColor(-5471567);
                }

                // The unit and subtitle paints were copied before the label got its colour, so
                // they must copy it again here.
                unitTextPaint.setColor(labelTextPaint.getColor());
                subtitleTextPaint.setColor(labelTextPaint.getColor());
                break;

            default:
                Paint primaryArcDefault = new Paint(5);
                primaryArcDefault.setStyle(Paint.Style.STROKE);
                primaryArcPaint = primaryArcDefault;

                Paint secondaryArcDefault = new Paint(primaryArcDefault);
                secondaryArcPaint = secondaryArcDefault;

                Paint tertiaryArcDefault = new Paint(primaryArcDefault);
                tertiaryArcPaint = tertiaryArcDefault;

                // In the default variant the background is a fourth paint copied from the stroke
                // paint and turned to FILL, giving the disc behind the rings.
                Paint backgroundFillDefault = new Paint(primaryArcDefault);
                backgroundFillDefault.setStyle(Paint.Style.FILL);
                backgroundFill = backgroundFillDefault;

                TextPaint labelTextPaintDefault = new TextPaint(1);
                labelTextPaintDefault.setTextAlign(Paint.Align.CENTER);
                labelTextPaintDefault.setTypeface(Typeface.create("sans-serif-light", 0));
                labelPaint = labelTextPaintDefault;

                TextPaint unitTextPaintDefault = new TextPaint(labelTextPaintDefault);
                unitTextPaintDefault.setTypeface(Typeface.create("sans-serif-condensed", 0));
                unitPaint = unitTextPaintDefault;

                TextPaint subtitleTextPaintDefault = new TextPaint(unitTextPaintDefault);
                subtitlePaint = subtitleTextPaintDefault;

                textBounds = new Rect();
                arcBounds = new RectF();
                arcPath = new Path();
                drawCanvas = new Canvas();
                cachedBitmap = new WeakReference(null);

                Context appContextDefault = context.getApplicationContext();
                if (AppWidgetUtils.isAndroid12Sdk() && PrefWnd.isSystemColorsEnabled(appContextDefault)) {
                    if (CoroutineHelpers.isDarkTheme(appContextDefault)) {
                        backgroundFillDefault.setColor(appContextDefault.getColor(android.R.color.system_neutral2_800));
                        labelTextPaintDefault.setColor(appContextDefault.getColor(android.R.color.system_neutral2_50));
                        primaryArcDefault.setColor(appContextDefault.getColor(android.R.color.system_accent2_500));
                        tertiaryArcDefault.setColor(appContextDefault.getColor(android.R.color.system_accent2_300));
                        secondaryArcDefault.setColor(appContextDefault.getColor(android.R.color.system_accent3_400));
                    } else {
                        backgroundFillDefault.setColor(appContextDefault.getColor(android.R.color.system_neutral2_50));
                        labelTextPaintDefault.setColor(appContextDefault.getColor(android.R.color.system_neutral2_800));
                        primaryArcDefault.setColor(appContextDefault.getColor(android.R.color.system_accent1_500));
                        tertiaryArcDefault.setColor(appContextDefault.getColor(android.R.color.system_accent1_300));
                        secondaryArcDefault.setColor(appContextDefault.getColor(android.R.color.system_accent3_400));
                    }
                } else if (CoroutineHelpers.isDarkTheme(appContextDefault)) {
                    backgroundFillDefault.setColor(-13750216);
                    labelTextPaintDefault.setColor(-1052421);
                    primaryArcDefault.setColor(-9537911);
                    tertiaryArcDefault.setColor(-6050879);
                    secondaryArcDefault.setColor(-5471567);
                } else {
                    backgroundFillDefault.setColor(-1052421);
                    labelTextPaintDefault.setColor(-13750216);
                    primaryArcDefault.setColor(-15109145);
                    tertiaryArcDefault.setColor(-8541185);
                    secondaryArcDefault.setColor(-5471567);
                }

                unitTextPaintDefault.setColor(labelTextPaintDefault.getColor());
                subtitleTextPaintDefault.setColor(labelTextPaintDefault.getColor());
                break;
        }
    }

    /**
     * Renders the stacked ring. The tertiary arc starts at 12 o'clock, and the primary and
     * secondary arcs both start where it ends, so the secondary arc is drawn over the primary.
     * Example with max 100, shared 25, used 50, total 60: the tertiary sweep is 90 and ends at 0
     * (3 o'clock), the primary sweeps 180 from 0, and the secondary sweeps 216 from 0 on top. The
     * returned bitmap is the cached one, cleared and redrawn by the next call.
     */
    public Bitmap renderProgress(long used, long total, long shared, long max, String label, String subtitle, int size) {
        boolean sizeChanged = this.cachedSize != size;
        this.cachedSize = size;

        float usedProgress;
        float ownedProgress;
        float freeProgress;

        // With no positive max, the primary paint draws a full ring and the other two arcs are
        // skipped; a negative input value counts as zero progress.
        if (max <= 0) {
            usedProgress = 1.0F;
            ownedProgress = 0.0F;
            freeProgress = 0.0F;
        } else {
            usedProgress = used >= 0 ? (float) used / (float) max : 0.0F;
            ownedProgress = total >= 0 ? (float) total / (float) max : 0.0F;
            freeProgress = shared >= 0 ? (float) shared / (float) max : 0.0F;
        }

        // The stroke width is recomputed on every call, and a change to it forces the text fit
        // below, just like a size change.
        float previousStroke = this.strokeWidth;
        float newStroke = DeviceUtils.dpToPx(5.0F);
        this.strokeWidth = newStroke;

        this.primaryArcPaint.setStrokeWidth(newStroke);
        this.secondaryArcPaint.setStrokeWidth(this.strokeWidth);
        this.tertiaryArcPaint.setStrokeWidth(this.strokeWidth);

        boolean strokeChanged = previousStroke != this.strokeWidth;

        int minSize = DeviceUtils.dpToPxRounded(1);
        int maxSize = DeviceUtils.dpToPxRounded(150);
        // Clamps the requested size to between dpToPxRounded(1) and dpToPxRounded(150) before
        // using it as the bitmap edge.
        int targetSize = size < minSize ? minSize : size;
        if (targetSize > maxSize) targetSize = maxSize;

        Bitmap bitmap = (Bitmap) this.cachedBitmap.get();
        // A new bitmap is allocated only when the old one was collected or its width differs; the
        // replaced bitmap is recycled, so callers must not keep using a bitmap across size
        // changes.
        if (bitmap == null || bitmap.getWidth() != targetSize) {
            if (bitmap != null) bitmap.recycle();

            this.cachedBitmap.clear();
            bitmap = Bitmap.createBitmap(targetSize, targetSize, Bitmap.Config.ARGB_8888);
            this.cachedBitmap = new WeakReference(bitmap);
        }

        float center = targetSize / 2.0F;
        // Pulling the radius in by half the stroke keeps the whole stroke inside the bitmap edges.
        float radius = center - this.strokeWidth / 2.0F;

        Canvas canvas = this.drawCanvas;
        canvas.setBitmap(bitmap);
        // The bitmap is reused, so the previous frame has to be wiped to transparent before
        // drawing.
        canvas.drawColor(0, PorterDuff.Mode.CLEAR);

        Paint bgFill = (Paint) this.backgroundFill;
        if (bgFill.getAlpha() > 0) {
            canvas.drawCircle(center, center, radius, bgFill);
        }

        float arcStart = 270.0F;

        if (this.tertiaryArcPaint.getAlpha() > 0 && freeProgress > 0.0F) {
            float sweep = freeProgress * 360.0F;
            drawProgressArc(center, radius, 270.0F, sweep, this.tertiaryArcPaint);
            // The modulo keeps the start angle in range; 270 plus a 90 sweep gives 0, which is 3
            // o'clock.
            arcStart = (270.0F + sweep) % 360.0F;
        }

        if (this.primaryArcPaint.getAlpha() > 0 && usedProgress > 0.0F) {
            drawProgressArc(center, radius, arcStart, 360.0F * usedProgress, this.primaryArcPaint);
        }

        if (this.secondaryArcPaint.getAlpha() > 0 && ownedProgress > 0.0F) {
            drawProgressArc(center, radius, arcStart, 360.0F * ownedProgress, this.secondaryArcPaint);
        }

        TextPaint labelText = this.labelPaint;
        TextPaint unitText = this.unitPaint;
        TextPaint subtitleText = this.subtitlePaint;

        // Text sizes persist in the paints, so the costly fit runs only when the geometry changed.
        if (sizeChanged || strokeChanged) {
            // Half-width of the text area inside the ring, which leaves a 3dp gap inside the
            // stroke.
            int textBoxHalf = (int) (targetSize / 2.0F - this.strokeWidth - DeviceUtils.dpToPx(3.0F));
            float minTextSize = DeviceUtils.dpToPx(8.0F);

            // The label is measured at a large size and scaled linearly so that the sample text
            // spans 2 times textBoxHalf. For example, a 1024-pixel width at 512 with a half-width
            // of 40 gives 512 * 80 / 1024 = 40.
            labelText.setTextSize(512.0F);
            labelText.getTextBounds("1888.8", 0, 6, this.textBounds);
            labelText.setTextSize(labelText.getTextSize() * (textBoxHalf * 2.0F) / this.textBounds.width());

            labelText.getTextBounds("1888.8", 0, 6, this.textBounds);
            float textW = (float) this.textBounds.width();
            float textH = (float) this.textBounds.height();

            // Shrinks the text in 0.5 steps until the diagonal of the sample box is less than 2
            // times textBoxHalf, so the box fits inside a circle of that radius. It stops early at
            // the 8dp floor even if the text still does not fit.
            while (true) {
                if (textW * textW + textH * textH < 4 * textBoxHalf * textBoxHalf) break;

                float newSize = labelText.getTextSize() - 0.5F;
                if (newSize < minTextSize) break;

                labelText.setTextSize(newSize);

                labelText.getTextBounds("1888.8", 0, 6, this.textBounds);
                textW = (float) this.textBounds.width();
                textH = (float) this.textBounds.height();
            }

            float labelSize = labelText.getTextSize();
            // The unit and subtitle sizes follow the fitted label at fixed ratios of 0.65 and 0.5.
            unitText.setTextSize(labelSize * 0.65F);
            subtitleText.setTextSize(labelSize * 0.5F);
        }

        if (labelText.getAlpha() != 0 && !TextUtils.isEmpty(label)) {
            // Scans back over trailing non-digits. "12.5GB" stops at '5', giving "12.5" and "GB";
            // a label with no digit is drawn whole with an empty unit.
            int numberEnd = label.length() - 1;

            while (-1 < numberEnd && !Character.isDigit(label.charAt(numberEnd))) {
                --numberEnd;
            }

            String numberPart = numberEnd < 0 ? label : label.substring(0, numberEnd + 1);
            String unitPart = numberEnd < 0 ? "" : label.substring(numberEnd + 1);

            // Ascent is negative, so this moves the baseline down by half the text height, which
            // centres the number vertically on the ring centre.
            float labelYOffset = -(labelText.descent() + labelText.ascent()) / 2.0F;
            canvas.drawText(numberPart, center, center + labelYOffset, labelText);

            // The unit line goes one full unit-text height below the number's baseline, plus a 6dp
            // gap.
            labelYOffset += -(unitText.descent() + unitText.ascent());
            canvas.drawText(unitPart, center, center + labelYOffset + DeviceUtils.dpToPx(6.0F), unitText);
        }

        if (subtitleText.getAlpha() != 0 && !TextUtils.isEmpty(subtitle)) {
            float subtitleYOffset = -(subtitleText.descent() + subtitleText.ascent());
            // The subtitle path radius sits 4dp inside the stroke and is reduced by the subtitle's
            // own height, so the glyphs fit inside the ring.
            float subtitleRadius = center - this.strokeWidth - DeviceUtils.dpToPx(4.0F) - subtitleYOffset;

            this.arcPath.reset();
            this.arcBounds.left = center - subtitleRadius;
            this.arcBounds.top = center - subtitleRadius;
            this.arcBounds.right = center + subtitleRadius;
            this.arcBounds.bottom = center + subtitleRadius;
            // An arc starting at 180 degrees and sweeping 180 clockwise runs over the top half
            // from left to right, so the subtitle reads upright along the top.
            this.arcPath.addArc(this.arcBounds, 180.0F, 180.0F);

            canvas.drawTextOnPath(subtitle, this.arcPath, 0.0F, 0.0F, subtitleText);
        }

        // Detaching the bitmap keeps the shared Canvas from holding it after return.
        canvas.setBitmap(null);
        return bitmap;
    }

    /**
     * Renders a usage ring: a disc in the tertiary paint, a free arc from 12 o'clock in the
     * secondary paint, then the used arc in the primary paint, which ends back at 12 o'clock.
     * Example with used 30 and total 100: progress is 0.3, the free sweep is 252 and ends at 162,
     * and the used arc sweeps 108 from 162 to 270. It shares the bitmap caching, clamping and text
     * fitting of renderProgress.
     */
    public Bitmap renderUsage(int used, int total, int size, String label, String subtitle) {
        boolean sizeChanged = this.cachedSize != size;
        this.cachedSize = size;

        // A non-positive total or a negative used value gives 0, so the free arc becomes a full
        // ring and arcStart returns to 270.
        float usedProgress = total > 0 && used >= 0 ? (float) used / total : 0.0F;

        float previousStroke = this.strokeWidth;
        float newStroke = DeviceUtils.dpToPx(5.0F);
        this.strokeWidth = newStroke;

        this.secondaryArcPaint.setStrokeWidth(newStroke);
        this.primaryArcPaint.setStrokeWidth(this.strokeWidth);

        boolean strokeChanged = previousStroke != this.strokeWidth;

        int minSize = DeviceUtils.dpToPxRounded(1);
        int maxSize = DeviceUtils.dpToPxRounded(150);
        int targetSize = size < minSize ? minSize : size;
        if (targetSize > maxSize) targetSize = maxSize;

        Bitmap bitmap = (Bitmap) this.cachedBitmap.get();
        if (bitmap == null || bitmap.getWidth() != targetSize) {
            if (bitmap != null) bitmap.recycle();

            this.cachedBitmap.clear();
            bitmap = Bitmap.createBitmap(targetSize, targetSize, Bitmap.Config.ARGB_8888);
            this.cachedBitmap = new WeakReference(bitmap);
        }

        float center = targetSize / 2.0F;
        float radius = center - this.strokeWidth / 2.0F;

        Canvas canvas = this.drawCanvas;
        canvas.setBitmap(bitmap);
        canvas.drawColor(0, PorterDuff.Mode.CLEAR);

        // In variant 1 this paint is FILL, so this draws a solid disc rather than a ring.
        if (this.tertiaryArcPaint.getAlpha() > 0) {
            canvas.drawCircle(center, center, radius, this.tertiaryArcPaint);
        }

        float freeProgress = 1.0F - usedProgress;
        float arcStart = 270.0F;

        if (this.secondaryArcPaint.getAlpha() > 0 && freeProgress > 0.0F) {
            float sweep = freeProgress * 360.0F;
            this.arcBounds.left = center - radius;
            this.arcBounds.top = center - radius;
            this.arcBounds.right = center + radius;
            this.arcBounds.bottom = center + radius;

            canvas.drawArc(this.arcBounds, 270.0F, sweep, false, this.secondaryArcPaint);
            arcStart = (270.0F + sweep) % 360.0F;
        }

        if (this.primaryArcPaint.getAlpha() > 0 && usedProgress > 0.0F) {
            this.arcBounds.left = center - radius;
            this.arcBounds.top = center - radius;
            this.arcBounds.right = center + radius;
            this.arcBounds.bottom = center + radius;

            canvas.drawArc(this.arcBounds, arcStart, 360.0F * usedProgress, false, this.primaryArcPaint);
        }

        TextPaint labelText = this.labelPaint;
        TextPaint unitText = this.unitPaint;
        TextPaint subtitleText = this.subtitlePaint;

        if (sizeChanged || strokeChanged) {
            int textBoxHalf = (int) (targetSize / 2.0F - this.strokeWidth - DeviceUtils.dpToPx(3.0F));
            float minTextSize = DeviceUtils.dpToPx(8.0F);

            labelText.setTextSize(512.0F);
            // A four-digit sample is used here, and the unit and subtitle use smaller ratios
            // (0.35, 0.4) than in renderProgress.
            labelText.getTextBounds("9999", 0, 4, this.textBounds);
            labelText.setTextSize(labelText.getTextSize() * (textBoxHalf * 2.0F) / this.textBounds.width());

            labelText.getTextBounds("9999", 0, 4, this.textBounds);
            float textW = (float) this.textBounds.width();
            float textH = (float) this.textBounds.height();

            while (true) {
                if (textW * textW + textH * textH < 4 * textBoxHalf * textBoxHalf) break;

                float newSize = labelText.getTextSize() - 0.5F;
                if (newSize < minTextSize) break;

                labelText.setTextSize(newSize);

                labelText.getTextBounds("9999", 0, 4, this.textBounds);
                textW = (float) this.textBounds.width();
                textH = (float) this.textBounds.height();
            }

            float labelSize = labelText.getTextSize();
            unitText.setTextSize(labelSize * 0.35F);
            subtitleText.setTextSize(labelSize * 0.4F);
        }

        if (labelText.getAlpha() != 0 && !TextUtils.isEmpty(label)) {
            float labelYOffset = -(labelText.descent() + labelText.ascent()) / 2.0F;
            // The label is drawn whole; there is no number and unit split here.
            canvas.drawText(label, center, center + labelYOffset, labelText);

            labelYOffset += -(unitText.descent() + unitText.ascent());
            // The caption string stored at construction goes under the label with an 8dp gap, and
            // is drawn only when the label itself is drawn.
            canvas.drawText((String) this.backgroundFill, center, center + labelYOffset + DeviceUtils.dpToPx(8.0F), unitText);
        }

        if (subtitleText.getAlpha() != 0 && !TextUtils.isEmpty(subtitle)) {
            float subtitleYOffset = -(subtitleText.descent() + subtitleText.ascent());
            float subtitleRadius = center - this.strokeWidth - DeviceUtils.dpToPx(4.0F) - subtitleYOffset;

            this.arcPath.reset();
            this.arcBounds.left = center - subtitleRadius;
            this.arcBounds.top = center - subtitleRadius;
            this.arcBounds.right = center + subtitleRadius;
            this.arcBounds.bottom = center + subtitleRadius;
            this.arcPath.addArc(this.arcBounds, 180.0F, 180.0F);

            canvas.drawTextOnPath(subtitle, this.arcPath, 0.0F, 0.0F, subtitleText);
        }

        canvas.setBitmap(null);
        return bitmap;
    }

    /**
     * Draws an open arc (no wedge to the centre) with the given paint on the square of the given
     * radius around (center, center). It overwrites arcBounds and draws on drawCanvas, so it only
     * has effect while renderProgress has a bitmap attached.
     */
    public void drawProgressArc(float center, float radius, float startAngle, float sweepAngle, Paint paint) {
        this.arcBounds.left = center - radius;
        this.arcBounds.top = center - radius;
        this.arcBounds.right = center + radius;
        this.arcBounds.bottom = center + radius;
        this.drawCanvas.drawArc(this.arcBounds, startAngle, sweepAngle, false, paint);
    }
}
