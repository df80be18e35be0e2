package unnamed;

import android.graphics.Typeface;

/**
 * Creates platform typefaces for a weight and a style (0 normal, 1 italic).
 */
public interface FeatureProvider {
    Typeface createDefaultTypeface(TextWeight weight, int style);

    Typeface createFontTypeface(NamedFontFamily family, TextWeight weight, int style);
}
