/*
 * Drawable base with a helper that returns 1.5 times f, plus about 0.29 times f2 when z is set;
 * for example, f=10, f2=4 and z=true give about 16.17.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public abstract class IconDrawableBase extends Drawable {
    public static final int DEFAULT_FLAGS = 0;

    public static float computeExtent(float f, float f2, boolean z) {
        float f3 = f * 1.5f;
        // 0.2928932188134524 == 1 - 1 / sqrt(2)
        return z ? (float) (f3 + (f2 * 0.2928932188134524d)) : f3;
    }
}
