/*
 * Measures the single-line width of text for a paint and text direction, caching every
 * intermediate result. getWidth uses boring-layout metrics when it can and otherwise measures the
 * text with non-metric spans stripped. It then pads the result by half a pixel when letter spacing
 * applies. NaN in width marks a value not yet computed.
 */
package unnamed;

import android.os.Build;
import android.text.BoringLayout;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.MetricAffectingSpan;

public final class TextMeasurement {
    public final CharSequence text;
    public final TextPaint paint;
    public final int textDirection;
    public float width;
    public float desiredWidth;
    public BoringLayout.Metrics boringMetrics;
    public boolean boringMetricsComputed;
    public CharSequence strippedText;

    public TextMeasurement(CharSequence text, TextPaint paint, int textDirection) {
        this.text = text;
        this.paint = paint;
        this.textDirection = textDirection;
        width = Float.NaN;
        desiredWidth = Float.NaN;
    }

    public final float getWidth()
    {
        float f;
        if (!Float.isNaN(width))
        {
            // Once computed, the width is cached and returned without measuring again.
            return width;
        }
        Object obj = getBoringMetrics();
        if (obj != null)
        {
            f = ((BoringLayout.Metrics) (obj)).width;
        } else
        {
            // -1 marks missing metrics so that the next step measures the text instead.
            f = -1;
        }
        if (f < 0)
        {
            int i = getStrippedText().length();
            // Rounding up to a whole pixel, 41.2 becomes 42, which keeps the text from being
            // clipped.
            f = (float)Math.ceil(Layout.getDesiredWidth(getStrippedText(), 0, i, paint));
        }
        // A zero width gets no padding.
        if (f != 0)
        {
            obj = text;
            if (obj instanceof Spanned)
            {
                obj = (Spanned)obj;
                // A letter-spacing span adds 0.5 and returns early, so the paint's own spacing
                // does not add a second 0.5.
                if (BaseActivityComponent.hasSpan(((Spanned) (obj)), LetterSpacingSpan.class) || BaseActivityComponent.hasSpan(((Spanned) (obj)), RelativeLetterSpacingSpan.class))
                {
                    f += 0.5F;
                    width = f;
                    return f;
                }
            }
            if (paint.getLetterSpacing() != 0.0F)
            {
                // For example, 42 becomes 42.5 when only the paint has letter spacing.
                f += 0.5F;
            }
        }
        width = f;
        return f;
    }

    // Text without the spans that do not affect measurement
    public final CharSequence getStrippedText()
    {
        // The stripped text is computed once and reused on later calls.
        CharSequence charsequence = strippedText;
        if (charsequence == null)
        {
            charsequence = text;
            if (charsequence instanceof Spanned)
            {
                Spanned spanned = (Spanned)charsequence;
                if (BaseActivityComponent.hasSpan(spanned, CharacterStyle.class))
                {
                    CharacterStyle[] spans = spanned.getSpans(0, charsequence.length(), CharacterStyle.class);
                    if (spans != null && spans.length != 0)
                    {
                        SpannableString stripped = null;
                        for (int i = 0; i < spans.length; i++)
                        {
                            CharacterStyle characterstyle = spans[i];
                            // Only spans that do not change metrics are removed; a copy is made on
                            // the first removal, so the caller's text is never changed, and text
                            // without such spans is returned as is.
                            if (!(characterstyle instanceof MetricAffectingSpan))
                            {
                                if (stripped == null)
                                {
                                    stripped = new SpannableString(charsequence);
                                }
                                stripped.removeSpan(characterstyle);
                            }
                        }
                        if (stripped != null)
                        {
                            charsequence = stripped;
                        }
                    }
                }
            }
            strippedText = charsequence;
        }
        return charsequence;
    }

    public final BoringLayout.Metrics getBoringMetrics()
    {
        // The separate flag lets a null result be cached too, since null means the text is not
        // boring.
        if (!boringMetricsComputed)
        {
            TextDirectionHeuristic heuristic = TextDirections.heuristicFor(textDirection);
            if (Build.VERSION.SDK_INT >= 33)
            {
                boringMetrics = BoringMetricsCompat.isBoring(text, paint, heuristic);
            } else
            if (!heuristic.isRtl(text, 0, text.length()))
            {
                boringMetrics = BoringLayout.isBoring(text, paint, null);
            } else
            {
                boringMetrics = null;
            }
            boringMetricsComputed = true;
        }
        return boringMetrics;
    }
}
