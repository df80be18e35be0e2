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
     * The color with its alpha multiplied by alpha (0 to 1), as a disabled state draws it.
     */
    public static int blend(int color, float alpha) {
        return ColorUtils.setAlphaComponent(color, Math.round(Color.alpha(color) * alpha));
    }
}
