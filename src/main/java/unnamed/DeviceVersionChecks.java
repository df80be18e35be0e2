package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

import java.lang.reflect.Method;

/**
 * Android versions, the app's target level, and the maker and skin of the device.
 */
public final class DeviceVersionChecks {
	public static boolean isAndroid8OrLater() {
		return Build.VERSION.SDK_INT >= 26;
	}

	public static boolean isAndroid10OrLater() {
		return Build.VERSION.SDK_INT >= 29;
	}

	public static boolean isAndroid11OrLater() {
		return Build.VERSION.SDK_INT >= 30;
	}

	public static boolean isAndroid12Sdk() {
		return Build.VERSION.SDK_INT >= 31;
	}

	/**
	 * True from Android 16, whose releases carry a minor SDK version.
	 */
	public static boolean hasMinorSdkVersion() {
		return Build.VERSION.SDK_INT >= 36;
	}

	/**
	 * True when both the device and the app's target level are Android 15 or later, so the window
	 * is drawn edge to edge.
	 */
	public static boolean hasTargetApi35Support(Context context) {
		return Build.VERSION.SDK_INT >= 35 && context.getApplicationInfo().targetSdkVersion >= 35;
	}

	/**
	 * True when exact alarms need the user's permission: device and target level Android 12 or
	 * later.
	 */
	public static boolean requiresExactAlarmPermission(Context context) {
		return Build.VERSION.SDK_INT >= 31 && context.getApplicationInfo().targetSdkVersion >= 31;
	}

	public static boolean hasAndroidOneFeature(Context context) {
		return context.getPackageManager().hasSystemFeature("com.google.android.feature.ANDROID_ONE_EXPERIENCE");
	}

	public static boolean hasGoExperience(Context context) {
		return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_RAM_LOW);
	}

	public static boolean isSamsungDevice() {
		return "samsung".equalsIgnoreCase(Build.MANUFACTURER);
	}

	/**
	 * The One UI version property of Samsung devices, "" when absent.
	 */
	public static String getOneUiVersion() {
		return _GetSystemProperty("ro.build.version.oneui");
	}

	public static boolean isMiuiDevice() {
		return !getMiuiVersionName().isEmpty();
	}

	public static String getMiuiVersionName() {
		return _GetSystemProperty("ro.miui.ui.version.name");
	}

	/**
	 * The MIUI version code, -1 when absent or not a number.
	 */
	public static int getMiuiVersionCode() {
		try {
			return Integer.parseInt(_GetSystemProperty("ro.miui.ui.version.code"));
		} catch (NumberFormatException e) {
			return -1;
		}
	}

	public static boolean isOppoOrRealme() {
		return "oppo".equalsIgnoreCase(Build.MANUFACTURER) || "realme".equalsIgnoreCase(Build.MANUFACTURER);
	}

	public static boolean isOnePlusDevice() {
		return "oneplus".equalsIgnoreCase(Build.MANUFACTURER);
	}

	public static boolean isVivoDevice() {
		return "vivo".equalsIgnoreCase(Build.MANUFACTURER);
	}

	/**
	 * How many times the device has booted, -1 when unknown.
	 */
	public static int getBootCount(Context context) {
		return Settings.Global.getInt(context.getContentResolver(), Settings.Global.BOOT_COUNT, -1);
	}

	/**
	 * True when the package is installed on external storage (an SD card).
	 */
	public static boolean isInstalledOnSd(Context context, String packageName) {
		try {
			ApplicationInfo ai = context.getPackageManager().getApplicationInfo(packageName, 0);
			return (ai.flags & ApplicationInfo.FLAG_EXTERNAL_STORAGE) != 0;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	private static String _GetSystemProperty(String key) {
		try {
			Method get = Class.forName("android.os.SystemProperties").getMethod("get", String.class, String.class);
			Object value = get.invoke(null, key, "");
			return value != null ? value.toString() : "";
		} catch (Exception e) {
			return "";
		}
	}
}
