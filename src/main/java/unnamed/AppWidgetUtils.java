package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.SystemProperties;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.ViewGroup;

import java.io.File;
import java.io.IOException;

/**
 * Platform-level and device-maker checks, plus a few small helpers the widgets and stores share.
 */
public final class AppWidgetUtils {

    private AppWidgetUtils() {
    }

    public static boolean isAndroid8OrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    public static boolean isAtLeastOreo() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    public static boolean isAtLeastQ() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    public static boolean isAndroid10OrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    public static boolean isAndroid11OrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
    }

    public static boolean isAndroid12Sdk() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S;
    }

    public static boolean isAndroid13OrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;
    }

    public static boolean isAndroid15OrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM;
    }

    public static boolean isAndroid16OrLater() {
        return Build.VERSION.SDK_INT >= 36;
    }

    /** App archiving arrived with Android 15. */
    public static boolean isArchiveSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM;
    }

    /** Edge-to-edge is enforced when the device runs Android 15+ and the app targets 35+. */
    public static boolean hasTargetApi35Support(Context context) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM
                && context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.VANILLA_ICE_CREAM;
    }

    private static boolean madeBy(String maker) {
        return maker.equalsIgnoreCase(Build.MANUFACTURER) || maker.equalsIgnoreCase(Build.BRAND);
    }

    private static boolean hasProperty(String key) {
        return !TextUtils.isEmpty(SystemProperties.get(key, ""));
    }

    public static boolean isMiuiDevice() {
        return hasProperty("ro.miui.ui.version.name");
    }

    /** The MIUI major version from its version name ("V12" gives 12, "V125" gives 12), else 0. */
    public static int getMiuiVersion() {
        String name = SystemProperties.get("ro.miui.ui.version.name", "");
        int i = name.startsWith("V") || name.startsWith("v") ? 1 : 0;
        int version = 0;
        for (; i < name.length() && Character.isDigit(name.charAt(i)); i++) {
            version = version * 10 + (name.charAt(i) - '0');
        }
        while (version >= 100) {
            version /= 10;
        }
        return version;
    }

    public static String getMiuiVersionName() {
        return SystemProperties.get("ro.miui.ui.version.name", "");
    }

    /** The MIUI version code property, or 0 off MIUI. */
    public static int getMiuiVersionCode() {
        return SystemProperties.getInt("ro.miui.ui.version.code", 0);
    }

    /** Samsung's One UI version property (e.g. 60100 for 6.1), or 0 elsewhere. */
    public static int getOneUiVersion() {
        return SystemProperties.getInt("ro.build.version.oneui", 0);
    }

    /** Minor SDK versions exist from Android 16 on. */
    public static boolean hasMinorSdkVersion() {
        return Build.VERSION.SDK_INT >= 36;
    }

    /** Exact alarms need the user's permission on Android 12+ for apps targeting 31+. */
    public static boolean requiresExactAlarmPermission(Context context) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                && context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.S;
    }

    /** How often the device has booted, or -1 when the system does not say. */
    public static int getBootCount(Context context) {
        return Settings.Global.getInt(context.getContentResolver(), Settings.Global.BOOT_COUNT, -1);
    }

    public static boolean isColorOsDevice() {
        return hasProperty("ro.build.version.opporom");
    }

    public static boolean isEmuiDevice() {
        return hasProperty("ro.build.version.emui");
    }

    public static boolean isOppoOrRealme() {
        return madeBy("oppo") || madeBy("realme");
    }

    public static boolean isOnePlusDevice() {
        return madeBy("oneplus");
    }

    public static boolean isVivoDevice() {
        return madeBy("vivo");
    }

    public static boolean isSamsungDevice() {
        return madeBy("samsung");
    }

    /** Android Go devices declare the low-RAM feature. */
    public static boolean hasGoExperience(Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_RAM_LOW);
    }

    public static boolean hasAndroidOneFeature(Context context) {
        return context.getPackageManager().hasSystemFeature("com.google.android.feature.ANDROID_ONE_EXPERIENCE");
    }

    /** Whether the package is installed on external storage; an unknown package is not. */
    public static boolean isAppOnSdCard(Context context, String packageName) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(packageName, 0);
            return (info.flags & ApplicationInfo.FLAG_EXTERNAL_STORAGE) != 0;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isInstalledOnSd(Context context, String packageName) {
        return isAppOnSdCard(context, packageName);
    }

    /** Stops (true) or resumes (false) layout passes of the group while a transition runs. */
    public static void setGroupFlag(ViewGroup group, boolean suppress) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            group.suppressLayout(suppress);
        }
    }

    /** Appends count "?" placeholders separated by commas, for an SQL IN list. */
    public static void appendPlaceholders(int count, StringBuilder builder) {
        for (int i = 0; i < count; i++) {
            builder.append('?');
            if (i < count - 1) {
                builder.append(',');
            }
        }
    }

    /** The bytes as text with C-style escapes; bytes outside printable ASCII become octal. */
    public static String escapeBytes(byte[] bytes) {
        StringBuilder builder = new StringBuilder(bytes.length);
        for (byte b : bytes) {
            switch (b) {
                case 7: builder.append("\\a"); break;
                case '\b': builder.append("\\b"); break;
                case '\f': builder.append("\\f"); break;
                case '\n': builder.append("\\n"); break;
                case '\r': builder.append("\\r"); break;
                case '\t': builder.append("\\t"); break;
                case 11: builder.append("\\v"); break;
                case '\\': builder.append("\\\\"); break;
                case '\'': builder.append("\\'"); break;
                case '"': builder.append("\\\""); break;
                default:
                    if (b >= 0x20 && b < 0x7f) {
                        builder.append((char) b);
                    } else {
                        builder.append('\\');
                        builder.append((char) ('0' + ((b >>> 6) & 3)));
                        builder.append((char) ('0' + ((b >>> 3) & 7)));
                        builder.append((char) ('0' + (b & 7)));
                    }
            }
        }
        return builder.toString();
    }

    /** The error to throw when a file could not be read or written, with the file's state. */
    public static IOException describeFileError(File file, Throwable cause) {
        String state = (file.exists() ? "exists" : "does not exist")
                + (file.isFile() ? ", is a file" : ", is not a file")
                + (file.canRead() ? ", readable" : ", not readable")
                + (file.canWrite() ? ", writable" : ", not writable");
        return new IOException("Unable to access " + file.getAbsolutePath() + " (" + state + ")", cause);
    }

    /**
     * The executor that runs a future's listener: the direct executor as it is, any other so that a refusal to run
     * the listener fails the future rather than leaving it pending.
     */
    public static java.util.concurrent.Executor wrapExecutor(java.util.concurrent.Executor executor, TransformFutureBase future) {
        executor.getClass();
        future.getClass();
        if (executor == DirectExecutor.INSTANCE) {
            return executor;
        }
        return command -> {
            try {
                executor.execute(command);
            } catch (java.util.concurrent.RejectedExecutionException e) {
                future.setException(e);
            }
        };
    }
}
