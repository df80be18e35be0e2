package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.SystemProperties;
import android.text.TextUtils;

/**
 * Platform checks: whether the platform can archive apps (Android 13, API 33, or newer; where it
 * can, the large cache notice is off by default), whether the archive-apps screen is offered
 * (Android 15), whether shared storage is emulated, which vendor system the device runs (MIUI, One
 * UI, Android One, Android Go) and from which version a platform feature exists.
 */
public final class ArchivalSupport {

    private ArchivalSupport() {
    }

    public static boolean isArchivalSupported() {
        return Build.VERSION.SDK_INT >= 33;
    }

    /** Android 11 (API 30) or later: window metrics and all-files access. */
    public static boolean isAvailable() {
        return Build.VERSION.SDK_INT >= 30;
    }

    /** The name the package-event notices ask under: whether an archived app's icon can be read. */
    public static boolean isSupported() {
        return isArchiveSupported();
    }

    /** The archive-apps window and menu entries exist on Android 15 and later. */
    public static boolean isArchiveSupported() {
        return DeviceFeatures.isAtLeastV();
    }

    /** The name the dashboard asks under: whether its archived-apps section is offered. */
    public static boolean isArchivalEnabled() {
        return isArchiveSupported();
    }

    /** The size history (storage stats per app) exists on Android 8 (API 26) and later. */
    public static boolean isSizeHistorySupported() {
        return Build.VERSION.SDK_INT >= 26;
    }

    public static boolean isSizeHistoryEnabled() {
        return isSizeHistorySupported();
    }

    /** Whether the primary shared storage is emulated on the data partition. */
    public static boolean isEmulatedStorage(Context context) {
        try {
            return Environment.isExternalStorageEmulated();
        } catch (Throwable t) {
            return false;
        }
    }

    /** Whether the primary shared storage is removable, i.e. the SD card itself. */
    public static boolean isRemovableStorage(Context context) {
        try {
            return Environment.isExternalStorageRemovable();
        } catch (Throwable t) {
            return false;
        }
    }

    /** Xiaomi's MIUI sets ro.miui.ui.version.name. */
    public static boolean isMiui() {
        return !TextUtils.isEmpty(SystemProperties.get("ro.miui.ui.version.name"));
    }

    /** The MIUI version name, e.g. "V14", or "" off MIUI. */
    public static String getMiuiVersion() {
        return SystemProperties.get("ro.miui.ui.version.name");
    }

    /** The MIUI version code, or 0 off MIUI. */
    public static int getMiuiVersionCode() {
        return SystemProperties.getInt("ro.miui.ui.version.code", 0);
    }

    /** Samsung's One UI sets ro.build.version.oneui, e.g. 50100 for 5.1. */
    public static boolean isOneUi() {
        return SystemProperties.getInt("ro.build.version.oneui", 0) > 0;
    }

    /** The One UI version as major.minor, e.g. "5.1". */
    public static String getOneUiVersion() {
        final int version = SystemProperties.getInt("ro.build.version.oneui", 0);
        return (version / 10000) + "." + (version / 100 % 100);
    }

    /** Android One devices declare the Android One experience feature. */
    public static boolean isAndroidOne(Context context) {
        return context.getPackageManager().hasSystemFeature("com.google.android.feature.ANDROID_ONE_EXPERIENCE");
    }

    /** Android (Go edition) devices declare the low-RAM feature. */
    public static boolean isAndroidGo(Context context) {
        return context.getPackageManager().hasSystemFeature("android.hardware.ram.low");
    }

    /** The font weight adjustment of the configuration exists from Android 12. */
    public static boolean isFontWeightAdjustable() {
        return Build.VERSION.SDK_INT >= 31;
    }

    /** SDK extension versions exist from Android 11. */
    public static boolean supportsSdkExtensions() {
        return Build.VERSION.SDK_INT >= 30;
    }

    /** All-files access (MANAGE_EXTERNAL_STORAGE) exists from Android 11. */
    public static boolean isManageStorageSupported() {
        return Build.VERSION.SDK_INT >= 30;
    }

    /** Background activity starts are restricted, and switchable, from Android 10. */
    public static boolean supportsBackgroundActivityControl() {
        return Build.VERSION.SDK_INT >= 29;
    }

    /** From Android 12 an app targeting it needs SCHEDULE_EXACT_ALARM for exact alarms. */
    public static boolean needsExactAlarmPermission(Context context) {
        return Build.VERSION.SDK_INT >= 31 && context.getApplicationInfo().targetSdkVersion >= 31;
    }
}
