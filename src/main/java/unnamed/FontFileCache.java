package unnamed;

import com.google.android.material.color.utilities.ColorUtils;

/**
 * Colour-appearance constants of the default viewing conditions: the D65 white point, the matrix
 * from XYZ to CAM16 cone responses, and the background luminance (L* 50).
 */
public final class FontFileCache {
    public static final float[] whitePoint;

    public static final float[][] coneMatrix = {
            {0.401288f, 0.650173f, -0.051461f},
            {-0.250268f, 1.204414f, 0.045854f},
            {-0.002079f, 0.048952f, 0.953127f}};

    static {
        double[] d65 = ColorUtils.whitePointD65();
        whitePoint = new float[]{(float) d65[0], (float) d65[1], (float) d65[2]};
    }

    private FontFileCache() {
    }

    /** The luminance Y of a mid-grey background (L* 50). */
    public static float backgroundLuminance() {
        return (float) ColorUtils.yFromLstar(50.0);
    }
}
