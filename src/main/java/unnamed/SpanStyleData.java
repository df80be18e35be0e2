package unnamed;

/**
 * The character style of a span. Colours are packed colour longs, sizes packed text units (NaN
 * value = unspecified); a null field is not set.
 */
public final class SpanStyleData {
    public final ColorSource color;
    public final long fontSize;
    public final FontWeightValue fontWeight;
    public final FontStyleValue fontStyle;
    public final SynthesisValue fontSynthesis;
    public final String fontFeatures;
    public final long letterSpacing;
    public final ShiftValue baselineShift;
    public final GeometricTransform geometricTransform;
    public final long background;
    public final DecorationValue decoration;
    public final ShadowValue shadow;

    public SpanStyleData(ColorSource color, long fontSize, FontWeightValue fontWeight, FontStyleValue fontStyle,
            SynthesisValue fontSynthesis, String fontFeatures, long letterSpacing, ShiftValue baselineShift,
            GeometricTransform geometricTransform, long background, DecorationValue decoration, ShadowValue shadow) {
        this.color = color;
        this.fontSize = fontSize;
        this.fontWeight = fontWeight;
        this.fontStyle = fontStyle;
        this.fontSynthesis = fontSynthesis;
        this.fontFeatures = fontFeatures;
        this.letterSpacing = letterSpacing;
        this.baselineShift = baselineShift;
        this.geometricTransform = geometricTransform;
        this.background = background;
        this.decoration = decoration;
        this.shadow = shadow;
    }
}
