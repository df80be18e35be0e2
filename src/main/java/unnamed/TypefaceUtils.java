/*
 * Passes weight and italic straight to Typeface.create, which rejects weights outside 1 to 1000.
 */
package unnamed;

import android.graphics.Typeface;

public abstract class TypefaceUtils {
    public static Typeface create(Typeface familyTypeface, int weight, boolean italic) {
        return Typeface.create(familyTypeface, weight, italic);
    }
}
