package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;

import androidx.fragment.app.Fragment;

/**
 * Comparison and message helpers, the default colour-appearance background, and opening the
 * notification access settings.
 */
public final class CamConstants {

    private CamConstants() {
    }

    /** Kotlin's compareValues: null sorts before any value. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static int compareValues(Comparable a, Comparable b) {
        if (a == b) {
            return 0;
        }
        if (a == null) {
            return -1;
        }
        if (b == null) {
            return 1;
        }
        return a.compareTo(b);
    }

    public static String format(String template, Object... args) {
        return String.format(template, args);
    }

    public static String formatMessage(String template, Object... args) {
        return String.format(template, args);
    }

    /** The D65 white point in XYZ (Y = 100), the CAM16 colour model's reference white. */
    public static final float[] whitePointD65 = {95.047f, 100.0f, 108.883f};

    /** XYZ to the CAM16 model's cone responses (RGB). */
    public static final float[][] xyzToCam16Rgb = {
            {0.401288f, 0.650173f, -0.051461f},
            {-0.250268f, 1.204414f, 0.045854f},
            {-0.002079f, 0.048952f, 0.953127f}};

    /** Relative luminance Y of the default background, L* 50 (about 18.42). */
    public static float backgroundY() {
        double fy = (50.0 + 16.0) / 116.0;
        return (float) (100.0 * fy * fy * fy);
    }

    /** Notification listeners exist from Android 4.3 (API 18) on. */
    public static boolean isListenerSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2;
    }

    public static void openNotificationPolicy(int requestCode, Activity activity) {
        activity.startActivityForResult(new Intent(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS), requestCode);
    }

    public static void openNotificationPolicy(int requestCode, Fragment fragment) {
        fragment.startActivityForResult(new Intent(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS), requestCode);
    }

    /** Opens the notification-listener access settings; true once the screen is asked for. */
    public static boolean requestNotificationListener(int requestCode, Activity activity) {
        activity.startActivityForResult(new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS), requestCode);
        return true;
    }

    public static boolean requestNotificationListener(int requestCode, Fragment fragment) {
        fragment.startActivityForResult(new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS), requestCode);
        return true;
    }
}
