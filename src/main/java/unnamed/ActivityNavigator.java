package unnamed;

import android.content.Context;
import android.widget.Toast;

import androidx.core.graphics.ColorUtils;

/**
 * Short messages to the user as toasts (duration 0 short, 1 long), and the light/dark tests of a
 * colour that pick readable text on it.
 */
public final class ActivityNavigator {
    private ActivityNavigator() {
    }

    public static Toast makeToast(Context context, int resId, int duration) {
        return Toast.makeText(context, resId, duration);
    }

    public static void showMessage(Context context, int resId, int duration) {
        Toast.makeText(context, resId, duration).show();
    }

    public static void showToast(Context context, int resId, int duration) {
        Toast.makeText(context, resId, duration).show();
    }

    public static void show(Context context, int resId, int duration) {
        Toast.makeText(context, resId, duration).show();
    }

    /** Shows a text that is not a resource, such as an error message. */
    public static void showFormatted(Context context, int duration, String text) {
        Toast.makeText(context, text, duration).show();
    }

    /** Light when its relative luminance is above one half, as Material decides. */
    public static boolean isLight(int color) {
        return ColorUtils.calculateLuminance(color) > 0.5;
    }

    public static boolean isDarkColor(int color) {
        return !isLight(color);
    }

    /** The colour with its red, green and blue scaled by factor (0.9 darkens it a tenth); alpha kept. */
    public static int scaleColor(int color, float factor) {
        return android.graphics.Color.argb(android.graphics.Color.alpha(color),
                Math.min(255, Math.round(android.graphics.Color.red(color) * factor)),
                Math.min(255, Math.round(android.graphics.Color.green(color) * factor)),
                Math.min(255, Math.round(android.graphics.Color.blue(color) * factor)));
    }

    /** The colour moved by fraction toward white (toWhite) or black (0.6: 60 % of the way); alpha kept. */
    public static int blendColor(float fraction, int color, boolean toWhite) {
        int blended = ColorUtils.blendARGB(color, toWhite ? 0xFFFFFFFF : 0xFF000000, fraction);
        return ColorUtils.setAlphaComponent(blended, android.graphics.Color.alpha(color));
    }

    /** The colour with its alpha replaced (0 transparent, 255 opaque). */
    public static int withAlpha(int color, int alpha) {
        return ColorUtils.setAlphaComponent(color, alpha);
    }
}
