package unnamed;

import android.graphics.Color;

import androidx.core.graphics.ColorUtils;

/**
 * Fades colors.
 */
public final class ColorBlender {
    private ColorBlender() {
    }

    /**
     * The color with its alpha multiplied by alpha, given on the scale of 0 to 256 that
     * SystemCompat.getDisabledAlphaValue gives (256 keeps the color as it is), as a disabled state
     * draws it.
     */
    public static int blend(int color, int alpha) {
        return ColorUtils.setAlphaComponent(color, (Color.alpha(color) * alpha) >> 8);
    }
}
