package unnamed;

import android.graphics.Typeface;

/**
 * Maps a weight and a font style (0 normal, 1 italic) to an android.graphics.Typeface style.
 */
public final class TypefaceStyles {

    private TypefaceStyles() {
    }

    public static int toAndroidStyle(TextWeight weight, int style) {
        final boolean bold = weight.compareTo(new TextWeight(600)) >= 0;
        final boolean italic = style == 1;
        if (bold && italic) {
            return Typeface.BOLD_ITALIC;
        }
        if (bold) {
            return Typeface.BOLD;
        }
        return italic ? Typeface.ITALIC : Typeface.NORMAL;
    }
}
