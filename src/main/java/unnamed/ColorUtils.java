package unnamed;

import android.content.Context;

import com.google.android.material.color.MaterialColors;
import com.lorsaza.gphone.app2sd.R;

/**
 * Interpolation over a part of a transition's progress.
 */
public final class ColorUtils {
    private ColorUtils() {
    }

    /**
     * startValue before startFraction, endValue after endFraction, a straight line between; with
     * allowOvershoot, a fraction outside 0..1 extends the line over the whole progress.
     */
    public static float interpolate(float startValue, float endValue, float startFraction, float endFraction,
                                    float fraction, boolean allowOvershoot) {
        if (allowOvershoot && (fraction < 0f || fraction > 1f)) {
            return startValue + fraction * (endValue - startValue);
        }
        if (fraction < startFraction) {
            return startValue;
        }
        if (fraction > endFraction) {
            return endValue;
        }
        return startValue + (fraction - startFraction) / (endFraction - startFraction) * (endValue - startValue);
    }

    /** As interpolate, for whole values and without overshoot. */
    public static int interpolateInt(float startFraction, float endFraction, float fraction, int startValue, int endValue) {
        if (fraction < startFraction) {
            return startValue;
        }
        if (fraction > endFraction) {
            return endValue;
        }
        return (int) (startValue + (fraction - startFraction) / (endFraction - startFraction) * (endValue - startValue));
    }

    /** The theme's accent colour (as ShortcutItem reads it), for notifications. */
    public static int getAccentColor(Context context) {
        return MaterialColors.getColor(context, R.attr.colorAccent, 0);
    }
}
