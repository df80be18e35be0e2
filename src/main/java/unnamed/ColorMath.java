package unnamed;

import com.google.android.material.color.utilities.ColorUtils;

/** sRGB helpers of the colour-appearance code: linear channels, the sRGB-to-XYZ matrix and L*. */
public final class ColorMath {
    /** Linear sRGB (0..100) to CIE XYZ, D65; row 1 gives the luminance Y. */
    public static final float[][] RGB_TO_XYZ = {
            {0.41233895f, 0.35762064f, 0.18051042f},
            {0.2126f, 0.7152f, 0.0722f},
            {0.01932141f, 0.11916382f, 0.95034478f}};

    private ColorMath() {
    }

    /** An 8-bit sRGB channel as a linear value from 0 to 100. */
    public static float linearize(int channel) {
        return (float) ColorUtils.linearized(channel);
    }

    /** The opaque grey whose L* is lstar. */
    public static int intFromLstar(float lstar) {
        return ColorUtils.argbFromLstar(lstar);
    }
}
