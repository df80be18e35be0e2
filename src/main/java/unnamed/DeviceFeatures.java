package unnamed;

import android.os.Build;

/**
 * Checks of the platform version the app runs on.
 */
public final class DeviceFeatures {
    private DeviceFeatures() {
    }

    /** Android 8.0 (O, API 26) or newer. */
    public static boolean isOreoOrNewer() {
        return Build.VERSION.SDK_INT >= 26;
    }

    /** Android 10 (Q, API 29) or newer. */
    public static boolean isAtLeastQ() {
        return Build.VERSION.SDK_INT >= 29;
    }

    /** Android 15 (V, API 35) or newer. */
    public static boolean isAtLeastV() {
        return Build.VERSION.SDK_INT >= 35;
    }
}
