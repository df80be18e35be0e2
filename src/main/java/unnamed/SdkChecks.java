package unnamed;

import android.os.Build;

/**
 * Platform-level checks of the settings' permission requests and the advanced-protection switch.
 */
public final class SdkChecks {
    private SdkChecks() {
    }

    /**
     * Notifications need a runtime permission from Android 13 (API 33).
     */
    public static boolean needsRuntimePermissions() {
        return Build.VERSION.SDK_INT >= 33;
    }

    /**
     * The advanced-protection service exists from Android 16 (API 36).
     */
    public static boolean isAdvancedProtectionAvailable() {
        return Build.VERSION.SDK_INT >= 36;
    }

    /**
     * Package broadcasts tell an archived app (EXTRA_ARCHIVAL) where the platform can archive apps
     * (Android 15).
     */
    public static boolean isArchivingSupported() {
        return ArchivalSupport.isArchiveSupported();
    }
}
