package unnamed;

import android.os.Build;

/**
 * Platform level checks.
 */
public final class SdkCheck {
    private SdkCheck() {
    }

    /** Android 13 (API 33) or later. */
    public static boolean isAtLeastT() {
        return Build.VERSION.SDK_INT >= 33;
    }
}
