package unnamed;

import android.os.Build;

/**
 * Whether the platform can archive apps (Android 13, API 33, or newer); where it can, the large
 * cache notice is off by default.
 */
public final class ArchivalSupport {

    private ArchivalSupport() {
    }

    public static boolean isArchivalSupported() {
        return Build.VERSION.SDK_INT >= 33;
    }
}
