/*
 * Draws one emoji as a replacement span using the data in its EmojiMetadata. getSize takes the
 * paint's line height and two values from the metadata table to set scale and width. draw fills
 * the background over that width and then draws the emoji's two chars with the holder's typeface.
 * draw uses the width that the last getSize call computed.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.MetricAffectingSpan;
import android.text.style.ReplacementSpan;

import androidx.core.util.Preconditions;
import androidx.emoji2.text.EmojiCompat;

import java.nio.ByteBuffer;

public final class EmojiSpan extends ReplacementSpan {
    /**
     * Reused by every getSize call; its vertical metrics are copied out to the caller's fm.
     */
    public final Paint.FontMetricsInt fontMetrics;
    /**
     * The paint's line height divided by the value of table field 14, set by getSize.
     */
    public float scale;
    /**
     * Advance width in pixels; it is -1 until getSize runs.
     */
    public short width;
    public final EmojiMetadata rasterizer;
    /**
     * Created lazily and reused by draw whenever other character styles overlap this span.
     */
    public TextPaint cachedPaint;

    public EmojiSpan(EmojiMetadata rasterizer) {
        this.fontMetrics = new Paint.FontMetricsInt();
        this.width = -1;
        this.scale = 1.0F;
        Preconditions.checkNotNull(rasterizer, "rasterizer cannot be null");
        this.rasterizer = rasterizer;
    }

    @Override
    public final void draw(Canvas canvas, CharSequence text, int spanStart, int spanEnd, float left, int top, int y, int bottom, Paint paint) {

        int index;


        TextPaint drawPaint = null;
        l1:
        {
            if (text instanceof Spanned) {
                CharacterStyle[] spans = ((Spanned) text).getSpans(spanStart, spanEnd, CharacterStyle.class);


                // With no spans, or only this span, the incoming paint is used directly if it is a
                // TextPaint, so nothing is copied.
                if (spans.length == 0 || spans.length == 1 && spans[0] == this) {
                    Paint sourcePaint = paint;
                    if (sourcePaint instanceof TextPaint) {
                        drawPaint = (TextPaint) sourcePaint;
                    }
                    break l1;
                }


                // Otherwise the caller's paint is copied into the cached TextPaint, and the draw
                // state of each overlapping style that does not affect metrics is applied, such as
                // colour or background.
                drawPaint = this.cachedPaint;
                if (drawPaint == null) {
                    drawPaint = new TextPaint();
                    this.cachedPaint = drawPaint;
                }

                // set overwrites all state left over from an earlier draw before the styles are
                // applied again.
                drawPaint.set(paint);

                for (index = 0; index < spans.length; ++index) {
                    CharacterStyle style = spans[index];
                    if (!(style instanceof MetricAffectingSpan)) {
                        style.updateDrawState(drawPaint);
                    }
                }
            } else {
                Paint sourcePaint = paint;
                if (sourcePaint instanceof TextPaint) {
                    drawPaint = (TextPaint) sourcePaint;
                }
            }

        }

        TextPaint textPaint = drawPaint;
        if (drawPaint != null) {
            TextPaint fillPaint = drawPaint;
            int color;
            // A bgColor of 0 means no background; otherwise the colour and style are swapped in
            // for the rectangle and restored afterwards, because fillPaint may be the caller's own
            // paint.
            if (drawPaint.bgColor != 0) {
                float right = left + this.width;
                color = fillPaint.getColor();
                Paint.Style style = fillPaint.getStyle();
                fillPaint.setColor(drawPaint.bgColor);
                fillPaint.setStyle(Paint.Style.FILL);
                canvas.drawRect(left, (float) top, right, (float) bottom, fillPaint);
                fillPaint.setStyle(style);
                fillPaint.setColor(color);
            }
        }

        // The result is discarded; EmojiCompat.get throws IllegalStateException if EmojiCompat has
        // not been initialized.
        EmojiCompat.get();

        float x = left;

        // Falls back to the raw paint only when no TextPaint was found.
        Paint targetPaint = paint;
        if (textPaint != null) {
            targetPaint = textPaint;
        }

        EmojiMetadata metadata = this.rasterizer;

        int start;
        MultiModeHolder holder;

        // Each emoji takes two chars in holder.secondary, so index 5 starts at char 10.
        start = metadata.index * 2;
        holder = metadata.source;

        Typeface original = (Typeface) holder.quaternary;
        Typeface typeface = targetPaint.getTypeface();

        // The typeface is swapped only for this drawText call and then restored, so the caller's
        // paint ends up unchanged.
        targetPaint.setTypeface(original);
        canvas.drawText((char[]) holder.secondary, start, 2, x, (float) y, targetPaint);
        targetPaint.setTypeface(typeface);


    }

    @Override
    public final int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Paint.FontMetricsInt fontMetricsInt = this.fontMetrics;
        paint.getFontMetricsInt(fontMetricsInt);
        // Line height from the paint; for example ascent -20 and descent 5 give 25.
        float emojiSize = (float) Math.abs(fontMetricsInt.descent - fontMetricsInt.ascent) * 1.0F;
        EmojiMetadata metadata = this.rasterizer;

        MetadataTable table = metadata.getTable();
        // A field offset of 0 means the field is absent, and the value is read as 0; for example
        // 25 / 100 gives a scale of 0.25.
        int offset = table.fieldOffset(14);
        short ypxperem = offset != 0 ? table.buffer.getShort(offset + table.position) : 0;
        this.scale = emojiSize / (float) ypxperem;
        table = metadata.getTable();
        offset = table.fieldOffset(14);
        short advwidth = offset != 0 ? table.buffer.getShort(offset + table.position) : 0;
        table = metadata.getTable();
        offset = table.fieldOffset(12);
        // Width is the value of field 12 times scale, truncated to a short; for example 120 * 0.25
        // gives 30.
        short xpxperem = offset != 0 ? table.buffer.getShort(offset + table.position) : 0;
        this.width = (short) (int) ((float) xpxperem * this.scale);
        // fm may be null when only the width is wanted; when it is given, it gets the paint's own
        // metrics, so the line height does not change.
        if (fm != null) {
            fm.ascent = fontMetricsInt.ascent;
            fm.descent = fontMetricsInt.descent;
            fm.top = fontMetricsInt.top;
            fm.bottom = fontMetricsInt.bottom;
        }
        int result = this.width;

        return result;
    }

}
