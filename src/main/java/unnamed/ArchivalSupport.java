package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.SystemProperties;
import android.text.TextUtils;

/**
 * Platform checks: whether the platform can archive apps (Android 13, API 33, or newer; where it
 * can, the large cache notice is off by default), whether the archive-apps screen is offered
 * (Android 15), whether shared storage is emulated, and whether the device runs MIUI.
 */
public final class ArchivalSupport {

    private ArchivalSupport() {
    }

    public static boolean isArchivalSupported() {
        return Build.VERSION.SDK_INT >= 33;
    }

    /** The archive-apps window and menu entries exist on Android 15 and later. */
    public static boolean isArchiveSupported() {
        return DeviceFeatures.isAtLeastV();
    }

    /** Whether the primary shared storage is emulated on the data partition. */
    public static boolean isEmulatedStorage(Context context) {
        try {
            return Environment.isExternalStorageEmulated();
        } catch (Throwable t) {
            return false;
        }
    }

    /** Xiaomi's MIUI sets ro.miui.ui.version.name. */
    public static boolean isMiui() {
        return !TextUtils.isEmpty(SystemProperties.get("ro.miui.ui.version.name"));
    }
}
