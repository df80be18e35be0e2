package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.Paint;
import android.os.Build;
import android.provider.Settings;
import android.view.View;

/**
 * Window and text measuring helpers of the screens.
 */
public final class ActivityResultUtil {

    private ActivityResultUtil() {
    }

    public static boolean isOreoOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    public static void setStatusBarColor(Activity activity, int color) {
        activity.getWindow().setStatusBarColor(color);
    }

    /** One frame of a window's status-bar colour animation (AnimationUpdater2 kind 0). */
    public static void applyColor(Activity activity, Integer color) {
        setStatusBarColor(activity, color);
    }

    /** Bounds of text[start, end) as the paint draws it (the CharSequence form of Android 10+). */
    public static void getTextBounds29(Paint paint, CharSequence text, int start, int end, Rect bounds) {
        paint.getTextBounds(text, start, end, bounds);
    }

    /** The system's status bar height in pixels, or 0 when it does not say. */
    public static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id != 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    /** The navigation mode: 0 three buttons, 1 two buttons, 2 gestures; -1 when unknown. */
    public static int getNavigationGestureMode(Context context) {
        return Settings.Secure.getInt(context.getContentResolver(), "navigation_mode", -1);
    }

    /**
     * Pads the bottom of the activity's content by the navigation bar's height plus extra px, so
     * the content ends above a transparent navigation bar.
     */
    public static void applyBottomInset(Activity activity, int extra) {
        View content = activity.findViewById(android.R.id.content);
        if (content != null) {
            content.setPadding(content.getPaddingLeft(), content.getPaddingTop(), content.getPaddingRight(),
                    NavigationBarCheck.getHeight(activity) + extra);
        }
    }
}
