/*
 * Builds a plain-text diagnostic report about the display, notifications, system build, storage,
 * developer settings and the running package by appending entries to a StringBuilder the caller
 * supplies. Nearly every entry has the form key, colon, value, then '$' and a newline, and a
 * leading '*' marks a value the report treats as worth noticing. The small append helpers hold
 * that format in one place and print Boolean values as T or F. Each section writer starts with a
 * header, then queries platform services, settings, system properties or hidden APIs through
 * reflection, and catches most failures so that one missing source leaves the rest of the report
 * intact. getStorageLog separately walks the app's data and external directories into an indented
 * size tree.
 */
package unnamed;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.app.UiModeManager;
import android.app.usage.UsageStatsManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.UriPermission;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.os.Debug;
import android.os.Environment;
import android.os.LocaleList;
import android.os.PowerManager;
import android.os.StatFs;
import android.os.SystemClock;
import android.os.storage.DiskInfo;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;
import android.os.storage.VolumeInfo;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Surface;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.security.cert.Certificate;
import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.zip.ZipEntry;

/**
 * Every member is static and the class is abstract, so it is used only through its static entry
 * points.
 */
public abstract class DeviceReport {
    static {
        new AtomicInteger(-1);
    }

    /**
     * Writes the path, mount state, total size and available bytes of one filesystem path, each on
     * its own line that starts with the given label. A path that does not exist produces a single
     * "not exist" line and nothing else. If StatFs throws, the path and mount lines are already
     * written and the two size lines are skipped. For example, the label "internal storage" with
     * the data directory gives lines that begin "internal storage path:", "internal storage
     * mount:", "internal storage total:" and "internal storage avail:".
     */
    public static void appendPathStorage(CoreApplication app, String path, String label, StringBuilder builder) {
        File target = new File(path);

        // Returning here keeps the StatFs constructor from running on a path that does not exist.
        if (!target.exists()) {
            builder.append(label).append(" path:").append(target.getPath()).append(", not exist").append("$\n");
            return;
        }

        // The label is written before the path so that appendPathWithVolume, which writes no
        // terminator, can add the volume suffix on the same line.
        builder.append(label).append(" path:");

        appendPathWithVolume(app, builder, target);
        builder.append('$').append('\n');
        builder.append(label).append(" mount:");
        String mountState = "unknown";
        // getStorageState can throw for paths outside known volumes; the line then reads "unknown"
        // instead of aborting the section.
        try {
            mountState = Environment.getStorageState(target);
        } catch (Throwable t) {
        }
        builder.append(mountState).append('$').append('\n');

        // Everything that depends on StatFs sits in one try block, so a failing constructor drops
        // both size lines together.
        try {
            StatFs statFs = new StatFs(path);
            // The int block counts are widened to long before they are multiplied, so large
            // volumes do not overflow. For example, 4096-byte blocks times 3,000,000 free blocks
            // is 12,288,000,000, which is beyond the int range.
            long blockSize = statFs.getBlockSize();
            long availableBlocks = statFs.getAvailableBlocks();

            builder.append(label).append(" total:").append(StatFsSizes.getTotalSize(statFs));
            // On API 26 and above, an extra formatted available size from StatFsSizes, passed to
            // FormatUtils.formatSize with mode 1, follows the raw total in parentheses.
            if (Build.VERSION.SDK_INT >= 26) {
                builder.append("(").append(FormatUtils.formatSize(1, StatFsSizes.getAvailableSize(statFs), false)).append(")");
            }
            builder.append('$').append('\n');
            // The avail value is a raw byte count, the product computed above, not a formatted
            // size.
            builder.append(label).append(" avail:").append(availableBlocks * blockSize).append('$').append('\n');
        } catch (Exception e) {
        }
    }

    /**
     * Writes a path, or the text "null" when the path is null, with no terminator; callers append
     * the '$' and newline themselves. On API 26 and above, a non-null path is followed by the
     * volume that StorageVolumes resolves for it, in parentheses.
     */
    public static void appendPathWithVolume(CoreApplication app, StringBuilder builder, File path) {
        builder.append(path == null ? "null" : path.getPath());

        // The null check guards the volume lookup as well, so a null path prints only "null".
        if (path != null && Build.VERSION.SDK_INT >= 26) {
            StorageManager storageManager = app.getSystemService(StorageManager.class);
            builder.append('(').append(StorageVolumes.getVolumeForFile(storageManager, path)).append(')');
        }
    }

    /**
     * Marks the entry with '*' when the value is true. For example, ("rooted", true) gives
     * "*rooted:T$" and ("rooted", false) gives "rooted:F$".
     */
    public static void appendBooleanHighlightTrue(String key, StringBuilder builder, boolean value) {
        appendKeyValue(builder, key, value, true, true);
    }

    /**
     * Writes a plain entry with no highlight, and a null value appears as the text "null". Taking
     * Comparable lets Strings and boxed numbers pass straight through.
     */
    public static void appendValue(StringBuilder builder, String key, Comparable value) {
        Object displayValue = value == null ? "null" : value;
        appendKeyValue(builder, key, displayValue, false, null);
    }

    /**
     * Summarises lock-screen notification visibility from two secure settings. Both default to 0
     * when absent, and 0 counts as hidden. "show all" needs both settings to be nonzero, and any
     * other result is starred. For example, show=1 and private=0 give "hide sensitive" with a '*'.
     * If reading either setting throws, the default "show all" stays and is not starred.
     */
    public static void appendLockScreenNotifications(CoreApplication app, StringBuilder builder) {
        String message = "show all";
        boolean defaultState = true;
        try {
            ContentResolver resolver = app.getContentResolver();
            // The show setting is checked first, so "hide all" wins even when the
            // private-notification setting is also 0.
            if (Settings.Secure.getInt(resolver, "lock_screen_show_notifications", 0) == 0) {
                message = "hide all";
                defaultState = false;
            } else if (Settings.Secure.getInt(resolver, "lock_screen_allow_private_notifications", 0) == 0) {
                message = "hide sensitive";
                defaultState = false;
            }
        } catch (Throwable ignored) {
        }

        // The star prefix, label, message and terminator go to EnumUtils.appendParts as separate
        // parts instead of through appendKeyValue.
        EnumUtils.appendParts(builder, defaultState ? "" : "*", "noty on locked screen:", message, "$\n");
    }

    /**
     * Maps the location power-save mode values 0 to 3 to their names. Any other value, such as 4,
     * falls through to the default and shows as UNKNOWN(4) through StringFormatter.formatUnknown.
     */
    public static String locationPowerModeName(int mode) {
        switch (mode) {
            case 0:
                return "NO_CHANGE";
            case 1:
                return "GPS_DISABLED_WHEN_SCREEN_OFF";
            case 2:
                return "ALL_DISABLED_WHEN_SCREEN_OFF";
            case 3:
                return "FOREGROUND_ONLY";
            default:
                return StringFormatter.formatUnknown("UNKNOWN(", mode, ")");
        }
    }

    /**
     * Writes the "display info" section: the physical and usable screen sizes turned to natural
     * orientation, orientation and size class, rotation settings, densities, font scale and
     * weight, colour inversion and grayscale, system and applied night mode, UI mode type, and
     * status and navigation bar sizes. Settings that are absent or reflective calls that fail fall
     * back to defaults, so the section is always written in full.
     */
    public static void appendDisplayInfo(CoreApplication app, StringBuilder builder) {
        ContentResolver resolver = app.getContentResolver();
        Display display = DisplayUtils.getDisplay(app);

        // The header goes out before any metrics are read, so the section appears even if a later
        // query throws out of this method.
        appendSectionHeader("display info", builder);

        DisplayMetrics metrics = new DisplayMetrics();
        // These are the metrics of the current window; they later feed "cur w/h", density and
        // scaled_density, separate from the real and usable sizes read below.
        display.getMetrics(metrics);

        // The rotation is read once and used to swap both the real and the usable sizes.
        int rotation = DisplayUtils.getDisplay(app).getRotation();

        int nativeWidth;
        int nativeHeight;

        Point realSize = new Point();
        // One Point is reused for two queries, so the real size is copied into nativeWidth and
        // nativeHeight before getUsableSize overwrites it.
        DisplayUtils.getRealSize(app, realSize);

        nativeWidth = realSize.x;
        nativeHeight = realSize.y;
        // At 90 or 270 degrees the reported width and height belong to the rotated display, so
        // swapping gives the natural orientation. For example, 2400x1080 at ROTATION_90 is
        // reported as 1080/2400.
        if (rotation == Surface.ROTATION_270 || rotation == Surface.ROTATION_90) {
            int t = nativeHeight;
            nativeHeight = nativeWidth;
            nativeWidth = t;
        }

        int nw = nativeWidth;
        int nh = nativeHeight;
        // The values are concatenated by appendKeyValues, so the line reads like "nature raw
        // w/h:1080/2400(411dp/914dp)$" with dp values from DisplayUtils.pxToDp.
        appendKeyValues(builder, "nature raw w/h",
            nw, '/', nh, '(',
            DisplayUtils.pxToDp(nw), "dp/", DisplayUtils.pxToDp(nh), "dp)");

        // This overwrites realSize with the usable size; the raw values are already saved in nw
        // and nh.
        DisplayUtils.getUsableSize(app, realSize);
        int realWidth = realSize.x;
        int realHeight = realSize.y;
        if (rotation == Surface.ROTATION_270 || rotation == Surface.ROTATION_90) {
            int t = realHeight;
            realHeight = realWidth;
            realWidth = t;
        }

        appendKeyValues(builder, "nature cur w/h",
            realWidth, '/', realHeight, '(',
            DisplayUtils.pxToDp(realWidth), "dp/", DisplayUtils.pxToDp(realHeight), "dp)");

        String natureMode = "Unknown";
        // Orientations that are neither portrait nor landscape leave "Unknown".
        if (ComposeRunner.getOrientation(app) == Configuration.ORIENTATION_PORTRAIT) {
            natureMode = "Portrait";
        } else if (ComposeRunner.getOrientation(app) == Configuration.ORIENTATION_LANDSCAPE) {
            natureMode = "Landscape";
        }
        appendKeyValue(builder, "nature mode", natureMode, false, null);

        float smallestWidthDp = DisplayUtils.getSmallestWidthDp(app);
        // The 600dp threshold decides the star on the key. For example, 411.0 gives "smallest
        // width:411.0dp$", while 800.0 gives "*smallest width:800.0dp$".
        boolean bannerEligible = smallestWidthDp >= 600.0f;
        appendKeyValue(builder, (bannerEligible ? "*" : "").concat("smallest width"), smallestWidthDp + "dp", false, null);

        // The screenLayout size bits are compared against xlarge first, so exactly one of the two
        // lines appears: "xlarge screen" when it applies, otherwise "large screen" with T or F.
        // Either is starred when true.
        boolean xLarge = (app.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_XLARGE;
        if (xLarge) {
            appendBooleanHighlightTrue("xlarge screen", builder, true);
        } else {
            boolean large = (app.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
            appendBooleanHighlightTrue("large screen", builder, large);
        }

        appendKeyValue(builder, "rotation", DisplayUtils.rotationToString(rotation), false, null);
        appendKeyValues(builder, "cur w/h",
            metrics.widthPixels, '/', metrics.heightPixels, '(',
            DisplayUtils.pxToDp(metrics.widthPixels), "dp/", DisplayUtils.pxToDp(metrics.heightPixels), "dp)");

        // The window size class comes from IntentExtras and is printed as its width and height in
        // dp.
        WindowSizeInfo sizeClass = IntentExtras.getWindowSizeClass(app);
        appendKeyValues(builder, "cur wnd size class w/h", sizeClass.widthDp, "dp/", sizeClass.heightDp, "dp");

        // The extension version stays 0 when the call throws, and the line is written only for
        // positive versions.
        int sdkExtVersion = 0;
        try {
            sdkExtVersion = WindowExtensionInfo.getVersion();
        } catch (Throwable t) {
        }
        if (sdkExtVersion > 0) {
            appendKeyValue(builder, "wnd_sdk_ext_version", sdkExtVersion, false, null);
        }

        // -1 is the default when the setting is absent. user_rotation passes even -1 through
        // DisplayUtils.rotationToString.
        appendKeyValue(builder, "acce_rotation", Settings.System.getInt(resolver, Settings.System.ACCELEROMETER_ROTATION, -1), false, null);
        appendKeyValue(builder, "user_rotation", DisplayUtils.rotationToString(Settings.System.getInt(resolver, Settings.System.USER_ROTATION, -1)), false, null);
        appendKeyValue(builder, "density", metrics.density, false, null);
        appendKeyValue(builder, "scaled_density", metrics.scaledDensity, false, null);

        // WindowManagerGlobal is a hidden class reached through reflection; any failure leaves the
        // service null.
        Object windowManagerService = null;
        try {
            Class<?> windowManagerGlobalClass = Class.forName("android.view.WindowManagerGlobal");
            Method getService = windowManagerGlobalClass.getMethod("getWindowManagerService", new Class[0]);
            windowManagerService = getService.invoke(null, new Object[0]);
        } catch (Exception ignored) {
        }

        // The result has three cases: 0 when no window manager service was obtained, -1 when the
        // reflective density call throws, and otherwise the initial density of display 0.
        int defaultDensity = -1;
        try {
            if (windowManagerService != null) {
                Method getInitialDisplayDensity = windowManagerService.getClass().getMethod("getInitialDisplayDensity", new Class[]{Integer.TYPE});
                defaultDensity = (Integer) getInitialDisplayDensity.invoke(windowManagerService, new Object[]{0});
            } else {
                defaultDensity = 0;
            }
        } catch (Exception ignored) {
        }

        appendKeyValue(builder, "default density_dpi", defaultDensity, false, null);
        appendKeyValue(builder, "density_dpi", metrics.densityDpi, false, null);
        appendKeyValue(builder, "pixel_format", display.getPixelFormat(), false, null);

        Configuration configuration = app.getResources().getConfiguration();
        if (configuration != null) {
            appendKeyValue(builder, "font_scale(A:cur cfg)", configuration.fontScale, false, null);

            // NaN is the default that marks an absent setting, so the system-setting line appears
            // only when the value exists.
            float fontScale = Settings.System.getFloat(resolver, "font_scale", Float.NaN);
            if (!Float.isNaN(fontScale)) {
                appendKeyValue(builder, "font_scale(B:sys setting)", fontScale, false, null);
            }

            // Font weight lines appear only when ArchivalSupport reports support. The secure
            // setting is read without a default, so a missing setting throws and the printed value
            // stays 0.
            if (ArchivalSupport.isFontWeightAdjustable()) {
                appendKeyValue(builder, "font_weight_adj(A:cur cfg)", configuration.fontWeightAdjustment, false, null);
                int fontWeightAdjustment = 0;
                try {
                    fontWeightAdjustment = Settings.Secure.getInt(app.getContentResolver(), "font_weight_adjustment");
                } catch (Throwable t) {
                }
                appendKeyValue(builder, "font_weight_adj(B:sys setting)", fontWeightAdjustment, false, null);
            }
        }

        // Inversion counts as enabled only when the setting is exactly 1; an absent setting reads
        // as 0.
        boolean colorInversion = Settings.Secure.getInt(app.getContentResolver(), "accessibility_display_inversion_enabled", 0) == 1;
        appendKeyValue(builder, "color_invert", colorInversion, false, null);

        ContentResolver resolver2 = app.getContentResolver();
        // Grayscale is reported only when the daltonizer is enabled and its mode is 0; an enabled
        // daltonizer in any other mode prints F.
        boolean enabled = Settings.Secure.getInt(resolver2, "accessibility_display_daltonizer_enabled", 0) == 1;
        if (enabled) {
            int value = Settings.Secure.getInt(resolver2, "accessibility_display_daltonizer", -1);
            enabled = value == 0;
        }
        appendKeyValue(builder, "color_grayscale", enabled, false, null);

        // nightMode stays -1 when no UiModeManager is available or the call throws, and -1 then
        // reaches the default branch as "UNKNOWN(-1)". The initial "NO" is always replaced by the
        // switch.
        int nightMode = -1;
        try {
            UiModeManager uiModeManager = UiModes.getUiModeManager(app);
            if (uiModeManager != null) {
                nightMode = uiModeManager.getNightMode();
            }
        } catch (Throwable ignored) {
        }

        String nightModeStr = "NO";
        switch (nightMode) {
            case 0:
                nightModeStr = "AUTO";
                break;
            case 1:
                nightModeStr = "NO";
                break;
            case 2:
                nightModeStr = "YES";
                break;
            case 3:
                nightModeStr = "CUSTOM";
                break;
            default:
                nightModeStr = StringFormatter.formatUnknown("UNKNOWN(", nightMode, ")");
                break;
        }
        appendKeyValue(builder, "sys_night_mode", nightModeStr, false, null);

        // This is the night mode of the configuration the app actually runs with, as opposed to
        // the system setting read above, so the two lines can disagree.
        int currentUiNightMode = app.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;

        String uiNightModeStr = "UNDEFINED";
        switch (currentUiNightMode) {
            case Configuration.UI_MODE_NIGHT_UNDEFINED:
                uiNightModeStr = "UNDEFINED";
                break;
            case Configuration.UI_MODE_NIGHT_NO:
                uiNightModeStr = "NO";
                break;
            case Configuration.UI_MODE_NIGHT_YES:
                uiNightModeStr = "YES";
                break;
            default:
                uiNightModeStr = StringFormatter.formatUnknown("UNKNOWN(", currentUiNightMode, ")");
                break;
        }
        appendKeyValue(builder, "ui_night_mode", uiNightModeStr, false, null);

        // If the manager is missing or throws, the type stays UI_MODE_TYPE_NORMAL and prints as
        // "NORMAL".
        int uiMode = Configuration.UI_MODE_TYPE_NORMAL;
        try {
            UiModeManager uiModeManager = UiModes.getUiModeManager(app);
            if (uiModeManager != null) {
                uiMode = uiModeManager.getCurrentModeType();
            }
        } catch (Throwable ignored) {
        }

        String uiModeStr;
        switch (uiMode) {
            case Configuration.UI_MODE_TYPE_APPLIANCE:
                uiModeStr = "APPLIANCE";
                break;
            case Configuration.UI_MODE_TYPE_DESK:
                uiModeStr = "DESK";
                break;
            case Configuration.UI_MODE_TYPE_NORMAL:
                uiModeStr = "NORMAL";
                break;
            case Configuration.UI_MODE_TYPE_TELEVISION:
                uiModeStr = "TELEVISION";
                break;
            case Configuration.UI_MODE_TYPE_UNDEFINED:
                uiModeStr = "UNDEFINED";
                break;
            case Configuration.UI_MODE_TYPE_VR_HEADSET:
                uiModeStr = "VR_HEADSET";
                break;
            case Configuration.UI_MODE_TYPE_WATCH:
                uiModeStr = "WATCH";
                break;
            case Configuration.UI_MODE_TYPE_CAR:
                uiModeStr = "CAR";
                break;
            default:
                uiModeStr = StringFormatter.formatUnknown("UNKNOWN(", uiMode, ")");
                break;
        }
        appendKeyValue(builder, "ui_mode", uiModeStr, false, null);

        // The status bar height in pixels is converted to whole dp with
        // DisplayUtils.pxToDpRounded.
        int statusBarHeight = ActivityResultUtil.getStatusBarHeight(app);
        int statusHeightDp = DisplayUtils.pxToDpRounded(statusBarHeight);
        appendKeyValues(builder, "status_bar_h", statusHeightDp, "dp");

        // With a navigation bar present, three entries follow: width/height in dp, the gesture
        // mode and whether the bar is at the bottom.
        if (NavigationBars.hasNavigationBar(app)) {
            int dimension = 0;
            if (NavigationBars.hasNavigationBar(app)) {
                Resources navResources = app.getResources();
                Integer resourceId = ContextUtils.getResourceIdOrNull(navResources, "navigation_bar_width", "dimen", "android");
                // A missing "navigation_bar_width" resource yields id 0, and the width then stays
                // 0 instead of calling getDimensionPixelSize with an invalid id.
                int id = resourceId == null ? 0 : resourceId;
                if (id != 0) {
                    dimension = navResources.getDimensionPixelSize(id);
                } else {
                    dimension = 0;
                }
            }

            int navWidthDp = DisplayUtils.pxToDpRounded(dimension);
            // The four parts are built as an array and passed as the varargs of appendKeyValues,
            // so the line reads "navigation_bar_w/h:<w>/<h>dp$".
            Object[] navWidthHeight = new Object[4];
            navWidthHeight[0] = navWidthDp;
            navWidthHeight[1] = '/';
            int navHeightDp = DisplayUtils.pxToDpRounded(NavigationBars.getNavigationBarHeight(app));
            navWidthHeight[2] = navHeightDp;
            navWidthHeight[3] = "dp";
            appendKeyValues(builder, "navigation_bar_w/h",
                navWidthHeight);

            int gestureMode = ActivityResultUtil.getNavigationGestureMode(app);
            appendKeyValue(builder, "navigation_gesture_mode", gestureMode, false, null);

            boolean atBottom = ActivityResultUtil.isNavigationBarAtBottom(app);
            appendKeyValue(builder, "navigation_bar_at_bottom", atBottom, false, null);
        } else {
            // The whole text is the key and no values follow, so appendKeyValue writes it with an
            // empty value: "*navigation_bar: no:$".
            appendKeyValues(builder, "*navigation_bar: no");
        }
    }

    /**
     * The formatter behind almost every entry. A star is added only when highlight is true and the
     * value equals expected. With highlight true the value must be non-null because equals is
     * called on it; with highlight false the check short-circuits. Booleans become T or F and
     * other values print through StringBuilder.append(Object). For example, ("in gdpr", false,
     * true, false) gives "*in gdpr:F$" and a newline.
     */
    public static void appendKeyValue(StringBuilder builder, String key, Object value, boolean highlight, Object expected) {
        boolean shouldHighlight = highlight && value.equals(expected);
        builder.append(shouldHighlight ? "*" : "");
        builder.append(key);
        builder.append(':');
        // The conditional yields a boxed Character for Booleans, so the output is the letter
        // itself and not "true" or "false".
        builder.append(value instanceof Boolean ? (Boolean) value ? 'T' : 'F' : value);
        builder.append('$');
        builder.append('\n');
    }

    /**
     * Returns a text log of the app's storage use, not a section in the report builder. The parent
     * of the cache directory is taken as the data directory and is printed with its total size and
     * a tree from appendDirectoryTree. Each external files directory is then replaced by its
     * parent and gets the same header and tree. Any Throwable discards the partial text and
     * returns a failure message that includes the exception.
     */
    public static String getStorageLog(CoreApplication app) {
        File dataDir = app.getCacheDir().getParentFile();
        // A cache directory without a parent returns a fixed message before any size is computed.
        if (dataDir == null) {
            return "no app storage info";
        }

        try {
            StringBuilder builder = new StringBuilder();
            // The total comes from AppHelpers.calculateFolderSize and is formatted by
            // FormatUtils.formatSize with mode 2 for the header.
            long dataSize = AppHelpers.calculateFolderSize(dataDir);
            builder.append("=== storage log - ")
                .append(dataDir.getAbsolutePath())
                .append(' ')
                .append(FormatUtils.formatSize(2, dataSize, false))
                .append(" ===\n");
            appendDirectoryTree(dataDir, 0, builder);

            File apexRoot = StorageUtils.apexRoot;
            File[] dirs = app.getExternalFilesDirs(null);
            if (dirs != null) {
                for (int i = 0; i < dirs.length; ++i) {
                    // Entries are replaced in place with their parents. Null entries, which
                    // getExternalFilesDirs returns for volumes that are not available, stay null
                    // and are skipped in the next loop.
                    dirs[i] = dirs[i] == null ? null : dirs[i].getParentFile();
                }
                for (File dir : dirs) {
                    if (dir != null) {
                        long size = AppHelpers.calculateFolderSize(dir);
                        builder.append("\n=== storage log - ").append(dir.getAbsolutePath()).append(' ').append(FormatUtils.formatSize(2, size, false)).append(" ===\n");
                        appendDirectoryTree(dir, 0, builder);
                    }
                }
            }

            return builder.toString();
        } catch (Throwable t) {
            return "failed to get the app storage info, " + t;
        }
    }

    /**
     * Writes two sections. Notification info covers whether the user blocked notifications,
     * blocked channels, active notifications, channel groups and channels. System info covers
     * build and vendor details, locales, boot and memory, storage paths and volumes, environment
     * paths, persisted URI grants, developer options, SELinux, shell tool versions, root, store
     * packages, power saving, lock screen, picture-in-picture and overlay support. The system
     * section is written even when no notification manager exists.
     */
    public static void appendNotificationAndSystemInfo(CoreApplication app, StringBuilder builder) {
        appendSectionHeader("notification info", builder);

        NotificationManager notificationManager = app.getSystemService(NotificationManager.class);
        // Without a NotificationManager a single starred line replaces all notification details.
        if (notificationManager == null) {
            builder.append("*no notification manager").append('$').append('\n');
        } else {
            boolean areNotificationsEnabled = NotificationChecker.areNotificationsEnabled(app);
            // The value is inverted, so the entry is starred when notifications are disabled for
            // the app.
            appendBooleanHighlightTrue("user blocks noty", builder, !areNotificationsEnabled);
            StringSet blockedChannels = null;
            // Blocked channels are checked only when notifications are enabled at app level,
            // because with the whole app blocked every channel is silent anyway.
            if (areNotificationsEnabled) {
                if (Build.VERSION.SDK_INT >= 26) {
                    NotificationManager channelManager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
                    blockedChannels = new StringSet(0);
                    for (NotificationChannel channel : channelManager.getNotificationChannels()) {
                        if (channel.getImportance() == NotificationManager.IMPORTANCE_NONE) {
                            blockedChannels.add(channel.getId());
                        }
                    }
                    // An empty set becomes null so that no channel lines are written.
                    if (blockedChannels.size <= 0) {
                        blockedChannels = null;
                    }
                }

                if (blockedChannels != null) {
                    // Each blocked channel id becomes its own starred line, "*user blocks noty
                    // channel:<id>$".
                    StringSetIterator iterator = new StringSetIterator(blockedChannels);
                    while (iterator.hasNext()) {
                        String channelId = (String) iterator.next();
                        appendValue(builder, "*user blocks noty channel", channelId);
                    }
                }
            }

            // A failing getActiveNotifications is logged through ActivityChecker and treated as no
            // active notifications.
            StatusBarNotification[] notifications = null;
            try {
                notifications = notificationManager.getActiveNotifications();
            } catch (Exception e) {
                ActivityChecker.logError("getActiveNotifications", e);
            }

            if (notifications != null && notifications.length > 0) {
                app.getPackageName();
                for (StatusBarNotification notification : notifications) {
                    // Each active notification takes two lines: "noty #<id>:<title>$" and then an
                    // indented line with the text and flags.
                    builder.append("noty #").append(notification.getId()).append(":");
                    Notification notificationData = notification.getNotification();
                    String title = null;
                    if (notificationData != null) {
                        Bundle extras = notificationData.extras;
                        if (extras != null) {
                            CharSequence titleCharSequence = extras.getCharSequence("android.title");
                            if (titleCharSequence != null) {
                                title = titleCharSequence.toString();
                            }
                        }
                    }
                    if (title == null) {
                        title = "";
                    } else if (title.length() > 32) {
                        title = title.substring(0, 31) + '\u2026';
                    }
                    builder.append(title).append("$\n");

                    builder.append("  ");
                    Notification content = notification.getNotification();
                    String text = null;
                    if (content != null) {
                        Bundle extras = content.extras;
                        if (extras != null) {
                            CharSequence textCharSequence = extras.getCharSequence("android.text");
                            if (textCharSequence != null) {
                                text = textCharSequence.toString();
                            }
                        }
                    }
                    if (text == null) {
                        text = "";
                    } else if (text.length() > 16) {
                        text = text.substring(0, 15) + '\u2026';
                    }
                    builder.append(text);

                    Notification rawNotification = notification.getNotification();
                    // A group summary is marked from the notification's flags, independently of
                    // the isGroup check below.
                    if (rawNotification != null && (rawNotification.flags & Notification.FLAG_GROUP_SUMMARY) != 0) {
                        builder.append(", group_summary");
                    }
                    // Grouped notifications show their group key in parentheses; the text "null"
                    // appears there if the notification object is null.
                    if (notification.isGroup()) {
                        builder.append(", in_group(");
                        Notification groupNotification = notification.getNotification();
                        builder.append(groupNotification != null ? groupNotification.getGroup() : null).append(')');
                    }
                    String channelId = null;
                    // Channel ids exist only from API 26, so on older releases the channel suffix
                    // is omitted.
                    if (Build.VERSION.SDK_INT >= 26) {
                        Notification notificationChannel = notification.getNotification();
                        if (notificationChannel != null) {
                            channelId = notificationChannel.getChannelId();
                        }
                    }
                    if (channelId != null) {
                        builder.append(", channel(").append(channelId).append(')');
                    }

                    builder.append("$\n");
                }
            }

            if (Build.VERSION.SDK_INT >= 26) {
                // Groups are listed from API 28, because this is a check for above 27.
                if (Build.VERSION.SDK_INT > 27) {
                    List<NotificationChannelGroup> channelGroups = notificationManager.getNotificationChannelGroups();
                    if (channelGroups != null) {
                        for (NotificationChannelGroup channelGroup : channelGroups) {
                            boolean blocked = false;
                            // Inside the API 28 branch this check always holds; a blocked group
                            // gets a leading '*'.
                            if (Build.VERSION.SDK_INT >= 28) {
                                blocked = channelGroup.isBlocked();
                            }
                            builder.append(blocked ? "*" : "").append("group:").append(channelGroup.getId()).append('(').append(channelGroup.getName()).append(')').append("$\n");
                        }
                    }
                }

                // Each channel is written as "channel:<id>(<name>), <importance>" followed by its
                // sound, vibrate, led, badge and pass_dnd flags where set, and then any
                // lock-screen override. Channels at IMPORTANCE_NONE are starred.
                List<NotificationChannel> channels = notificationManager.getNotificationChannels();
                if (channels != null) {
                    for (NotificationChannel channel : channels) {
                        int importance = channel.getImportance();
                        String importanceStr = "IMPORTANCE_UNSPECIFIED";
                        switch (importance) {
                            case NotificationManager.IMPORTANCE_UNSPECIFIED:
                                importanceStr = "IMPORTANCE_UNSPECIFIED";
                                break;
                            case NotificationManager.IMPORTANCE_NONE:
                                importanceStr = "IMPORTANCE_NONE";
                                break;
                            case NotificationManager.IMPORTANCE_MIN:
                                importanceStr = "IMPORTANCE_MIN";
                                break;
                            case NotificationManager.IMPORTANCE_LOW:
                                importanceStr = "IMPORTANCE_LOW";
                                break;
                            case NotificationManager.IMPORTANCE_DEFAULT:
                                importanceStr = "IMPORTANCE_DEFAULT";
                                break;
                            case NotificationManager.IMPORTANCE_HIGH:
                                importanceStr = "IMPORTANCE_HIGH";
                                break;
                            case NotificationManager.IMPORTANCE_MAX:
                                importanceStr = "IMPORTANCE_MAX";
                                break;
                            default:
                                importanceStr = StringFormatter.formatUnknown("IMPORTANCE_UNKNOWN(", importance, ")");
                                break;
                        }
                        // Only IMPORTANCE_NONE counts as disabled for the star; IMPORTANCE_MIN
                        // channels are not starred.
                        boolean disabled = importance == NotificationManager.IMPORTANCE_NONE;
                        boolean hasSound = channel.getSound() != null;
                        boolean vibrate = channel.shouldVibrate();
                        boolean led = channel.shouldShowLights();
                        boolean bypassDnd = channel.canBypassDnd();
                        boolean badge = channel.canShowBadge();
                        int lockScreenVisibility = channel.getLockscreenVisibility();
                        String lockScreenStr;
                        // The values -1, 0 and 1 are the secret, private and public notification
                        // visibilities, and -1000 means the channel sets no override.
                        switch (lockScreenVisibility) {
                            case -1:
                                lockScreenStr = "VISIBILITY_SECRET";
                                break;
                            case 0:
                                lockScreenStr = "VISIBILITY_PRIVATE";
                                break;
                            case 1:
                                lockScreenStr = "VISIBILITY_PUBLIC";
                                break;
                            case -1000:
                                lockScreenStr = "VISIBILITY_NO_OVERRIDE";
                                break;
                            default:
                                lockScreenStr = StringFormatter.formatUnknown("VISIBILITY_UNKNOWN(", lockScreenVisibility, ")");
                                break;
                        }
                        builder.append(disabled ? "*" : "").append("channel:").append(channel.getId()).append('(').append(channel.getName()).append(')').append(", ").append(importanceStr)
                            .append(hasSound ? ", sound" : "")
                            .append(vibrate ? ", vibrate" : "")
                            .append(led ? ", led" : "")
                            .append(badge ? ", badge" : "")
                            .append(bypassDnd ? ", pass_dnd" : "");
                        // A channel with no override has no lock-screen suffix at all.
                        if (lockScreenVisibility != -1000) {
                            builder.append(", lock screen ").append(lockScreenStr);
                        }
                        builder.append("$\n");
                    }
                }
            }
        }

        // This format is used for last_boot and the URI grant times. A fixed US locale keeps
        // digits and the time-zone offset in ASCII whatever the device language.
        Format dateFormat = new SimpleDateFormat("yy/MM/dd HH:mm:ssZ", Locale.US);

        appendSectionHeader("system info", builder);
        appendValue(builder, "manufacture", Build.MANUFACTURER);
        appendValue(builder, "brand", Build.BRAND);
        appendValue(builder, "device", Build.DEVICE);
        appendValue(builder, "model", Build.MODEL);
        appendValue(builder, "product", Build.PRODUCT);
        appendValue(builder, "version.release", Build.VERSION.RELEASE);
        appendValue(builder, "version.codename", Build.VERSION.CODENAME);
        appendValue(builder, "build", Build.DISPLAY);
        appendValue(builder, "security_patch", Build.VERSION.SECURITY_PATCH);

        // When SDK extensions are supported the version prints as "major.minor" from SdkVersions;
        // otherwise it is the plain SDK_INT.
        if (ArchivalSupport.supportsSdkExtensions()) {
            int sdkVersion = SdkVersions.currentSdkVersion();
            appendKeyValues(builder, "sdk_version",
                SdkVersions.getMajorSdkVersion(sdkVersion), ".", SdkVersions.getMinorSdkVersion(sdkVersion));
        } else {
            appendKeyValue(builder, "sdk_version", Build.VERSION.SDK_INT, false, null);
        }

        // A preview SDK value is printed only when nonzero, and since it then always differs from
        // the baseline 0 the line is always starred.
        int previewSdkInt = Build.VERSION.PREVIEW_SDK_INT;
        if (previewSdkInt != 0) {
            appendKeyValueIfDiffers(builder, "preview_sdk_version", previewSdkInt, 0);
        }

        // If both checks are true the "Android One" label wins.
        boolean androidOne = ArchivalSupport.isAndroidOne(app);
        boolean androidGo = ArchivalSupport.isAndroidGo(app);
        if (androidOne || androidGo) {
            String label = androidOne ? "Android One" : "Android Go";
            appendKeyValue(builder, "*google_experience", label, false, null);
        }

        if (ArchivalSupport.isOneUi()) {
            appendKeyValue(builder, "*one_ui", ArchivalSupport.getOneUiVersion(), false, null);
        }

        if (ArchivalSupport.isMiui()) {
            // version values are read once from system properties and cached
            LazyConfig config = LazyConfig.getInstance();
            // The cache uses null for "not read yet" and the empty string for "read, but the
            // property is absent", so the system property is queried at most once.
            String hyperOsName = config.hyperOsVersionName;
            if (hyperOsName == null) {
                hyperOsName = SharedHelpers.getSystemPropertyString("ro.mi.os.version.name", null);
                if (hyperOsName == null) {
                    hyperOsName = "";
                }
                config.hyperOsVersionName = hyperOsName;
            }
            if (!hyperOsName.isEmpty()) {
                LazyConfig nameConfig = LazyConfig.getInstance();
                String hyperOsVersionName = nameConfig.hyperOsVersionName;
                if (hyperOsVersionName == null) {
                    hyperOsVersionName = SharedHelpers.getSystemPropertyString("ro.mi.os.version.name", null);
                    if (hyperOsVersionName == null) {
                        hyperOsVersionName = "";
                    }
                    nameConfig.hyperOsVersionName = hyperOsVersionName;
                }
                LazyConfig codeConfig = LazyConfig.getInstance();
                // Integer.MIN_VALUE marks an unread int in the cache, the same way null does for
                // strings.
                int hyperOsVersionCode = codeConfig.hyperOsVersionCode;
                if (hyperOsVersionCode == Integer.MIN_VALUE) {
                    hyperOsVersionCode = SharedHelpers.getSystemPropertyInt("ro.mi.os.version.code");
                    codeConfig.hyperOsVersionCode = hyperOsVersionCode;
                }
                appendKeyValues(builder, "*hyper_os",
                    hyperOsVersionName, '(', hyperOsVersionCode, ')');
            }
            // Within this branch the version and version code are written unconditionally, even
            // when the optional line above was skipped.
            appendKeyValues(builder, "*miui_os",
                ArchivalSupport.getMiuiVersion(), '(', ArchivalSupport.getMiuiVersionCode(), ')');
            appendBooleanHighlightTrue("miui_optimization", builder, ComposeCache.isMiuiOptimizationEnabled(app));
        }

        // Presence is decided by a nonzero platform SDK property, or if that is 0, by a non-empty
        // build version string. The later reads hit the values cached here.
        if (ArchivalSupport.isLineageOs()) {
            LazyConfig sdkConfig = LazyConfig.getInstance();
            int lineageSdk = sdkConfig.lineageSdkVersion;
            if (lineageSdk == Integer.MIN_VALUE) {
                lineageSdk = SharedHelpers.getSystemPropertyInt("ro.lineage.build.version.plat.sdk");
                sdkConfig.lineageSdkVersion = lineageSdk;
            }
            // A cached 0 means the property was read but is absent or zero, so the build string
            // decides the branch instead.
            boolean hasLineage = lineageSdk != 0;
            if (!hasLineage) {
                LazyConfig buildConfig = LazyConfig.getInstance();
                String lineageBuild = buildConfig.lineageBuildVersion;
                if (lineageBuild == null) {
                    lineageBuild = SharedHelpers.getSystemPropertyString("ro.lineage.build.version", null);
                    if (lineageBuild == null) {
                        lineageBuild = "";
                    }
                    buildConfig.lineageBuildVersion = lineageBuild;
                }
                hasLineage = lineageBuild.length() > 0;
            }
            // Both values print with a leading 'v', for example "*lineage_sdk:v9$".
            if (hasLineage) {
                LazyConfig sdkConfig2 = LazyConfig.getInstance();
                int lineageSdkVersion = sdkConfig2.lineageSdkVersion;
                if (lineageSdkVersion == Integer.MIN_VALUE) {
                    lineageSdkVersion = SharedHelpers.getSystemPropertyInt("ro.lineage.build.version.plat.sdk");
                    sdkConfig2.lineageSdkVersion = lineageSdkVersion;
                }
                appendKeyValues(builder, "*lineage_sdk", 'v', lineageSdkVersion);
                LazyConfig buildConfig2 = LazyConfig.getInstance();
                String lineageBuildVersionString = buildConfig2.lineageBuildVersion;
                if (lineageBuildVersionString == null) {
                    lineageBuildVersionString = SharedHelpers.getSystemPropertyString("ro.lineage.build.version", null);
                    if (lineageBuildVersionString == null) {
                        lineageBuildVersionString = "";
                    }
                    buildConfig2.lineageBuildVersion = lineageBuildVersionString;
                }
                appendKeyValues(builder, "*lineage_build", 'v', lineageBuildVersionString);
            }
        }

        // The app locale and system locale can differ when the app overrides its language, so both
        // are printed as language tags.
        appendValue(builder, "lang(app)", Strings.toLanguageTag(Strings.getAppLocale()));
        appendValue(builder, "lang(sys)", Strings.toLanguageTag(Strings.getSystemLocale()));

        // All configured system locales print as one array text, for example "[en-US, fr-FR]"; an
        // empty list writes nothing.
        LocaleList localeList = ContextUtils.getResources().getConfiguration().getLocales();
        int listSize = localeList.size();
        if (listSize > 0) {
            String[] localeTags = new String[listSize];
            for (int index = 0; index < listSize; ++index) {
                localeTags[index] = Strings.toLanguageTag(localeList.get(index));
            }
            appendValue(builder, "lang(all_sys)", Arrays.toString(localeTags));
        }

        appendKeyValue(builder, "boot_cnt", AppHelpers.getBootCount(app), false, null);
        // The boot time is the current time minus the elapsed time since boot. For example, a
        // current time of 1,000,000,000 ms and 400,000 ms since boot give 999,600,000 ms.
        appendValue(builder, "last_boot", dateFormat.format(System.currentTimeMillis() - SystemClock.elapsedRealtime()));
        ActivityManager activityManager = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager != null) {
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            activityManager.getMemoryInfo(memoryInfo);
            // The threshold is decimal, 1,000,000,000 bytes. The star appears when total memory is
            // below it or when the system currently reports low memory, and "/Less1GB" is inserted
            // after the total in the first case.
            boolean lessThan1GB = memoryInfo.totalMem < 1000000000L;
            String memLabel = "mem";
            if (memoryInfo.lowMemory || lessThan1GB) {
                memLabel = "*" + memLabel;
            }
            appendKeyValues(builder, memLabel,
                FormatUtils.formatSize(2, memoryInfo.availMem, false), '/',
                FormatUtils.formatSize(2, memoryInfo.totalMem, false), lessThan1GB ? "/Less1GB, " : ", ", "low_threashold/",
                FormatUtils.formatSize(2, memoryInfo.threshold, false),
                memoryInfo.lowMemory ? ", cur_is_low" : "");
            boolean isLowRamDevice = Delayer.isLowRamDevice(app);
            appendBooleanHighlightTrue("low_ram_device", builder, isLowRamDevice);
        }

        // This counts the processors currently available to the runtime.
        appendKeyValue(builder, "cpus", Runtime.getRuntime().availableProcessors(), false, null);
        appendKeyValue(builder, "external storage mgr", StorageUtils.canAccessExternalStorage(app), false, null);

        File externalStorageDir = null;
        try {
            externalStorageDir = Environment.getExternalStorageDirectory();
        } catch (Throwable ignored) {
        }
        // The external storage path is starred when it lies under "/storage/emulated/" and the
        // segment after that 18-character prefix is not "0". For example, "/storage/emulated/10"
        // is starred and "/storage/emulated/0" is not.
        boolean emulatedStoragePath = externalStorageDir != null
            && externalStorageDir.getPath() != null
            && externalStorageDir.getPath().startsWith("/storage/emulated/")
            && !"0".equals(externalStorageDir.getPath().substring(18));
        builder.append(emulatedStoragePath ? "*" : "").append("external storage path:");
        appendPathWithVolume(app, builder, externalStorageDir);
        builder.append('$').append('\n');

        String externalState = "unknown";
        try {
            externalState = Environment.getExternalStorageState();
        } catch (Throwable ignored2) {
        }
        appendValue(builder, "external storage mount", externalState);

        // The removable flag is also used below to choose which size shows in parentheses.
        boolean isRemovable = Environment.isExternalStorageRemovable();
        appendKeyValue(builder, "external storage removable", isRemovable, false, null);

        boolean isEmulated = false;
        try {
            isEmulated = Environment.isExternalStorageEmulated();
        } catch (Throwable ignored3) {
        }
        appendKeyValue(builder, "external storage emulated", isEmulated, false, null);

        // Total and avail use the same StatFs pattern as appendPathStorage. On API 26 and above,
        // an emulated volume adds a formatted size in parentheses: the total when the storage is
        // removable, otherwise the available size.
        if (externalStorageDir != null) {
            try {
                StatFs statFs = new StatFs(externalStorageDir.getPath());
                long blockSize = (long) statFs.getBlockSize();
                long availableBlocks = (long) statFs.getAvailableBlocks();
                builder.append("external storage total:").append(StatFsSizes.getTotalSize(statFs));
                if (Build.VERSION.SDK_INT >= 26) {
                    boolean externalEmulated = false;
                    try {
                        externalEmulated = Environment.isExternalStorageEmulated();
                    } catch (Throwable ignored4) {
                    }
                    // The emulated flag is read again here, so that a throw falls back to false
                    // locally.
                    if (externalEmulated) {
                        builder.append("(").append(FormatUtils.formatSize(1, isRemovable ? StatFsSizes.getTotalSize(statFs) : StatFsSizes.getAvailableSize(statFs), false)).append(")");
                    }
                }
                builder.append('$').append('\n');
                appendKeyValue(builder, "external storage avail", availableBlocks * blockSize, false, null);
            } catch (Exception ignored) {
            }
        }

        // Each external files directory that is available gets a detail block from
        // appendFilesDirInfo with internal=false, and any failure ends the loop silently.
        try {
            File[] externalFilesDirs = app.getExternalFilesDirs(null);
            if (externalFilesDirs != null) {
                for (File externalFilesDir : externalFilesDirs) {
                    if (externalFilesDir != null) {
                        appendFilesDirInfo(app, false, builder, externalFilesDir);
                    }
                }
            }
        } catch (Throwable t) {
        }

        // The result is either null, printed as "asec:null", or a pair of a Boolean and a mount
        // path. The path line is written only when that Boolean is true.
        Object[] mountInfo = StorageUtils.findMountEntry();
        if (mountInfo == null) {
            appendValue(builder, "asec", null);
        } else {
            boolean isMounted = (Boolean) mountInfo[0];
            String mountPoint = (String) mountInfo[1];
            appendBooleanHighlightTrue("asec defined", builder, isMounted);
            if (isMounted) {
                appendValue(builder, "asec path", mountPoint);
            }
        }

        // Both adoptable-storage properties are starred when true.
        boolean hasAdoptable = SharedHelpers.getSystemPropertyBoolean("vold.has_adoptable");
        appendBooleanHighlightTrue("adoptable_has", builder, hasAdoptable);
        boolean forceAdoptable = SharedHelpers.getSystemPropertyBoolean("persist.fw.force_adoptable");
        appendBooleanHighlightTrue("adoptable_force", builder, forceAdoptable);
        // initSystemProperties runs before SharedHelpers.getMethod is read, so the reflective
        // property getter is set up when it exists. With no getter, adoptableProp stays null and
        // the line is omitted.
        SharedHelpers.initSystemProperties();
        Method getMethod = SharedHelpers.getMethod;
        String adoptableProp = null;
        if (getMethod != null) {
            try {
                Object result = getMethod.invoke(null, "persist.sys.adoptable");
                adoptableProp = (String) result;
            } catch (Exception ignored5) {
            }
        }
        // The property line is written, starred, only when it has a non-empty value.
        if (!TextUtils.isEmpty(adoptableProp)) {
            appendValue(builder, "*adoptable_prop", adoptableProp);
        }

        Method volumeMethod = StorageVolumes.getVolumeMethod;
        // The device counts as encrypted only when ro.crypto.state equals "encrypted", ignoring
        // case. The type is then lowercased with the US locale so that locale case rules do not
        // change the letters.
        boolean deviceEncrypted = "encrypted".equalsIgnoreCase(SharedHelpers.getSystemPropertyString("ro.crypto.state", ""));
        appendKeyValue(builder, "device_encrypted", deviceEncrypted, false, null);
        if (deviceEncrypted) {
            String cryptoType = "encrypted".equalsIgnoreCase(SharedHelpers.getSystemPropertyString("ro.crypto.state", "")) ? SharedHelpers.getSystemPropertyString("ro.crypto.type", "").toLowerCase(Locale.US) : null;
            appendValue(builder, "encrypted_type", cryptoType);
        }
        boolean primaryPhysical = SharedHelpers.getSystemPropertyBoolean("ro.vold.primary_physical");
        appendKeyValue(builder, "primary_physical", primaryPhysical, false, null);

        // Removable paths come from StorageUtils. If none are found, a single secondary path is
        // used when it exists.
        String[] removablePaths = StorageUtils.getRemovableStoragePaths();
        if (removablePaths == null) {
            String secondaryPath = StorageUtils.getSecondaryStoragePath(false);
            if (secondaryPath != null) {
                removablePaths = new String[]{secondaryPath};
            }
        }
        // An empty or null list writes no secondary storage lines.
        if (removablePaths != null && removablePaths.length > 0) {
            int total = removablePaths.length;
            int current = 0;
            // The counter advances for empty entries too, so each label keeps the entry's position
            // out of the full count, such as 2 of 3.
            for (String path : removablePaths) {
                current++;
                if (!TextUtils.isEmpty(path)) {
                    appendPathStorage(app, path, StringFormatter.formatIndexed(current, "2nd external storage(", total, "/", ")"), builder);
                }
            }
        }

        // The data directory is reported through appendPathStorage, then the app's files directory
        // with internal=true.
        appendPathStorage(app, Environment.getDataDirectory().getPath(), "internal storage", builder);
        try {
            File filesDir = app.getFilesDir();
            if (filesDir != null) {
                appendFilesDirInfo(app, true, builder, filesDir);
            }
        } catch (Throwable t) {
        }

        // The hidden VolumeInfo list from StorageVolumes gives one line per volume: the id, the
        // path with any filesystem UUID and disk id, the state, the type, primary and visible
        // flags, free/total bytes and a description.
        StorageManager storageManager = (StorageManager) app.getSystemService(Context.STORAGE_SERVICE);
        if (storageManager != null) {
            List volumes = StorageVolumes.getVolumes(storageManager);
            for (Object volumeObj : volumes) {
                VolumeInfo volume = (VolumeInfo) volumeObj;
                File path = volume.getPath();
                String id = volume.getId();
                // "emulated;" is 9 characters, so substring(9) is the user suffix. For example,
                // "emulated;10" is starred and "emulated;0" is not.
                boolean emulatedVolume = id.startsWith("emulated;") && !"0".equals(id.substring(9));
                builder.append(emulatedVolume ? "*" : "").append("volume id:").append(volume.getId()).append('(').append(path);
                if (!TextUtils.isEmpty(volume.getFsUuid())) {
                    builder.append('|').append(volume.getFsUuid());
                }
                if (!TextUtils.isEmpty(volume.getDiskId())) {
                    builder.append('|').append(volume.getDiskId());
                }
                builder.append(')').append(',');

                // States and types not listed keep their STATE_UNKNOWN or TYPE_UNKNOWN text.
                String statusText = "STATE_UNKNOWN";
                switch (volume.getState()) {
                    case VolumeInfo.STATE_BAD_REMOVAL:
                        statusText = "STATE_BAD_REMOVAL";
                        break;
                    case VolumeInfo.STATE_CHECKING:
                        statusText = "STATE_CHECKING";
                        break;
                    case VolumeInfo.STATE_EJECTING:
                        statusText = "STATE_EJECTING";
                        break;
                    case VolumeInfo.STATE_FORMATTING:
                        statusText = "STATE_FORMATTING";
                        break;
                    case VolumeInfo.STATE_MOUNTED:
                        statusText = "STATE_MOUNTED";
                        break;
                    case VolumeInfo.STATE_MOUNTED_READ_ONLY:
                        statusText = "STATE_MOUNTED_READ_ONLY";
                        break;
                    case VolumeInfo.STATE_REMOVED:
                        statusText = "STATE_REMOVED";
                        break;
                    case VolumeInfo.STATE_UNMOUNTABLE:
                        statusText = "STATE_UNMOUNTABLE";
                        break;
                    case VolumeInfo.STATE_UNMOUNTED:
                        statusText = "STATE_UNMOUNTED";
                        break;
                }
                builder.append(statusText).append(',');

                String typeText = "TYPE_UNKNOWN";
                switch (volume.getType()) {
                    case VolumeInfo.TYPE_ASEC:
                        typeText = "TYPE_ASEC";
                        break;
                    case VolumeInfo.TYPE_EMULATED:
                        typeText = "TYPE_EMULATED";
                        break;
                    case VolumeInfo.TYPE_OBB:
                        typeText = "TYPE_OBB";
                        break;
                    case VolumeInfo.TYPE_PRIVATE:
                        typeText = "TYPE_PRIVATE";
                        break;
                    case VolumeInfo.TYPE_PUBLIC:
                        typeText = "TYPE_PUBLIC";
                        break;
                }
                builder.append(typeText);

                // A primary physical volume shows only PRIMARY_PHYSICAL, not PRIMARY as well.
                if (volume.isPrimaryPhysical()) {
                    builder.append(',').append("PRIMARY_PHYSICAL");
                } else if (volume.isPrimary()) {
                    builder.append(',').append("PRIMARY");
                }
                if (volume.isVisible()) {
                    builder.append(',').append("VISIBLE");
                }
                if (path != null) {
                    // Free and total are raw bytes from the volume path. On API 26 and above, the
                    // total is also passed through AppHelpers.formatFileSize and
                    // FormatUtils.formatSize in parentheses.
                    builder.append(',').append(path.getFreeSpace()).append('/').append(path.getTotalSpace());
                    if (Build.VERSION.SDK_INT >= 26) {
                        builder.append("(").append(FormatUtils.formatSize(1, AppHelpers.formatFileSize(path.getTotalSpace()), false)).append(")");
                    }
                }
                String description = StorageVolumes.getVolumeDescription(storageManager, volume);
                if (description != null) {
                    builder.append(',').append(description);
                }
                builder.append('$').append('\n');
            }

            // Each disk line lists its id and description, the SD, USB, ADOPTABLE and
            // DEFAULT_PRIMARY flags where set, and its size field.
            List disks = StorageVolumes.getDisks(storageManager);
            for (Object diskObj : disks) {
                DiskInfo disk = (DiskInfo) diskObj;
                builder.append("disk id:").append(disk.getId()).append('(').append(disk.getDescription()).append(')');
                if (disk.isSd()) {
                    builder.append(',').append("SD");
                }
                if (disk.isUsb()) {
                    builder.append(',').append("USB");
                }
                if (disk.isAdoptable()) {
                    builder.append(',').append("ADOPTABLE");
                }
                if (disk.isDefaultPrimary()) {
                    builder.append(',').append("DEFAULT_PRIMARY");
                }
                builder.append(',').append(disk.size);
                builder.append('$').append('\n');
            }
        }

        // This public volume list shows each volume's UUID, which is null for the primary emulated
        // volume, with its state string and flags.
        StorageManager storageManager2 = (StorageManager) app.getSystemService(Context.STORAGE_SERVICE);
        if (storageManager2 != null) {
            List volumes = storageManager2.getStorageVolumes();
            for (Object volumeObj : volumes) {
                StorageVolume volume = (StorageVolume) volumeObj;
                builder.append("storage volume uuid:").append(volume.getUuid()).append('(').append(volume.getState()).append(')');
                if (volume.isPrimary()) {
                    builder.append(',').append("PRIMARY");
                }
                if (volume.isEmulated()) {
                    builder.append(',').append("EMULATED");
                }
                if (volume.isRemovable()) {
                    builder.append(',').append("REMOVABLE");
                }
                String description = volume.getDescription(app);
                if (description != null) {
                    builder.append(',').append(description);
                }
                builder.append('$').append('\n');
            }
        }

        // These environment variables are unset on many devices and then print as "null".
        appendValue(builder, "env android root", System.getenv("ANDROID_ROOT"));
        appendValue(builder, "env external storage", System.getenv("EXTERNAL_STORAGE"));
        appendValue(builder, "env secondary storage", System.getenv("SECONDARY_STORAGE"));

        // The count line is written only when grants exist, followed by one line per grant.
        List<UriPermission> persistedPermissions = app.getContentResolver().getPersistedUriPermissions();
        if (persistedPermissions.size() > 0) {
            appendKeyValue(builder, "granted uri access permissions", persistedPermissions.size(), false, null);
            for (UriPermission permission : persistedPermissions) {
                // The URI is the key, and the value joins "r" and "w" for the granted access with
                // the persisted time. A read-write grant reads "rw, " followed by the formatted
                // time.
                appendKeyValues(builder, permission.getUri().toString(),
                    permission.isReadPermission() ? "r" : "", permission.isWritePermission() ? "w" : "", ", ",
                    dateFormat.format(permission.getPersistedTime()));
            }
        }

        // Developer options go here, between the storage and SELinux entries.
        appendDeveloperOptions(app, builder);

        boolean selinuxEnforcing = PreferenceItem.isSelinuxEnforcing();
        appendKeyValue(builder, "SELinux enforcing", selinuxEnforcing, false, null);

        boolean hasBusybox;
        // The existence check and the version command both run while holding the PreferenceItem
        // class lock, which serialises them with other code that locks the same class.
        synchronized (PreferenceItem.class) {
            boolean exists = false;
            try {
                exists = new File("/system/xbin/busybox").exists();
            } catch (Exception ignored) {
            }
            hasBusybox = exists;
        }
        String busyboxVersion = "no";
        if (hasBusybox) {
            synchronized (PreferenceItem.class) {
                ArrayList lines = SystemQueries.runCommand(ShellTool.BUSYBOX_VERSION.command);
                // Empty output is treated like no output and reports "err".
                if (lines != null && lines.size() == 0) {
                    lines = null;
                }
                if (lines == null) {
                    busyboxVersion = "err";
                } else {
                    // the version is the second word of the first output line
                    String[] words = ((String) lines.get(0)).split("\\s+");
                    // A first line with fewer than two words reports "unknown". For example, "name
                    // v1.2 extra" gives "v1.2".
                    if (words != null && words.length >= 2) {
                        busyboxVersion = words[1];
                    } else {
                        busyboxVersion = "unknown";
                    }
                }
            }
        }
        appendValue(builder, "BusyBox", busyboxVersion);

        boolean hasToybox;
        synchronized (PreferenceItem.class) {
            boolean exists = false;
            try {
                exists = new File("/system/bin/toybox").exists();
            } catch (Exception ignored) {
            }
            hasToybox = exists;
        }
        String toyboxVersion = "no";
        if (hasToybox) {
            synchronized (PreferenceItem.class) {
                ArrayList lines = SystemQueries.runCommand(ShellTool.TOYBOX_VERSION.command);
                if (lines != null && lines.size() == 0) {
                    lines = null;
                }
                if (lines == null) {
                    toyboxVersion = "err";
                } else {
                    // This tool's version is the whole first output line.
                    toyboxVersion = (String) lines.get(0);
                }
            }
        }
        appendValue(builder, "ToyBox", toyboxVersion);

        appendBooleanHighlightTrue("rooted", builder, PreferenceItem.isRooted());

        PackageManager packageManager = PackageUtils.getPackageManagerFor(app);
        // Package info for this package name is read with flags 0. A missing package gives a
        // starred "not installed", otherwise "versionName(versionCode)".
        PackageInfo gmsPackageInfo = PackageUtils.getPackageInfoSafe(packageManager, "com.google.android.gms", 0L);
        Object[] gmsVersion = null;
        if (gmsPackageInfo != null) {
            String ver = gmsPackageInfo.versionName == null ? "null" : gmsPackageInfo.versionName;
            gmsVersion = new Object[]{ver, gmsPackageInfo.versionCode};
        }
        builder.append(gmsVersion == null ? "*" : "").append("google play services:");
        if (gmsVersion == null) {
            builder.append("not installed");
        } else {
            builder.append((String) gmsVersion[0]).append('(').append(gmsVersion[1]).append(')');
        }
        // Only a result of 0 counts as available. A throw is turned into 1, so it also appends
        // "not available".
        int gmsAvailability;
        try {
            gmsAvailability = ServiceChecks.gmsChecker.checkAvailability(app, GmsVersions.requiredVersionCode);
        } catch (Throwable ignored) {
            gmsAvailability = 1;
        }
        if (gmsAvailability != 0) {
            builder.append(", ").append("not available");
        }
        builder.append('$').append('\n');

        PackageManager vendingManager = PackageUtils.getPackageManagerFor(app);
        PackageInfo vendingPackageInfo = PackageUtils.getPackageInfoSafe(vendingManager, "com.android.vending", PackageUtils.highBitMask);
        String vendingVersion = null;
        if (vendingPackageInfo != null) {
            vendingVersion = vendingPackageInfo.versionName;
            // A null versionName becomes the empty string so that the package still counts as
            // installed and is not starred.
            if (vendingVersion == null) {
                vendingVersion = "";
            }
        }
        builder.append(vendingVersion == null ? "*" : "").append("google play:").append(vendingVersion == null ? "not installed" : vendingVersion).append('$').append('\n');

        // Power saver is reported only when a PowerManager exists; the location-mode line below
        // also needs power saver to be on.
        PowerManager powerManager = (PowerManager) app.getSystemService(Context.POWER_SERVICE);
        boolean powerSaveMode = false;
        if (powerManager != null) {
            powerSaveMode = powerManager.isPowerSaveMode();
            appendBooleanHighlightTrue("power saver on", builder, powerSaveMode);
        }

        // powerSaveMode can only be true when powerManager is non-null, so the call below has a
        // manager. The line is starred unless the mode is LOCATION_MODE_NO_CHANGE.
        if (Build.VERSION.SDK_INT >= 28 && powerSaveMode) {
            int locationPowerSaveMode = powerManager.getLocationPowerSaveMode();
            builder.append(locationPowerSaveMode != PowerManager.LOCATION_MODE_NO_CHANGE ? "*" : "").append("loc mode when power saver on:").append(locationPowerModeName(locationPowerSaveMode)).append('$').append('\n');
        }

        appendLockScreenNotifications(app, builder);
        // Picture-in-picture support is starred when it is missing.
        appendBooleanHighlightFalse("support pip", builder, PictureInPictureSupport.isSupported(app));
        boolean supportsBackgroundActivityControl = ArchivalSupport.supportsBackgroundActivityControl();
        boolean supportsDrawOver = false;
        // Drawing over other apps counts as supported unless background activity control is
        // supported and the device is low-RAM; only that pairing prints a starred F.
        if (!supportsBackgroundActivityControl || !Delayer.isLowRamDevice(app)) {
            supportsDrawOver = true;
        }
        appendBooleanHighlightFalse("support sys_alert", builder, supportsDrawOver);
    }

    /**
     * Joins the values into one string and writes it as a plain entry. Booleans become T or F and
     * nulls become "null". For example, ("cur w/h", 1080, '/', 2400) gives "cur w/h:1080/2400$".
     */
    public static void appendKeyValues(StringBuilder builder, String key, Object... values) {
        StringBuilder composed = new StringBuilder();
        for (Object value : values) {
            if (value instanceof Boolean) {
                Boolean boolValue = (Boolean) value;
                composed.append(boolValue ? 'T' : 'F');
            } else {
                composed.append(value);
            }
        }
        // The joined text is a String, so highlight stays false and no value comparison is made.
        appendKeyValue(builder, key, composed.toString(), false, null);
    }

    /**
     * Writes developer-setting entries: developer options, don't keep activities, background
     * process limit, forced GPU rendering, forced install on external storage, and where
     * supported, background activity starts and a vendor optimisation toggle. Each setting is
     * starred only when developer options are on and the setting is away from its normal value.
     */
    public static void appendDeveloperOptions(CoreApplication app, StringBuilder builder) {
        boolean devOptionsEnabled = false;
        try {
            ContentResolver resolver = app.getContentResolver();
            // A missing global setting reads as 0, meaning off, and so does any exception.
            int devSettings = Settings.Global.getInt(resolver, "development_settings_enabled", 0);
            devOptionsEnabled = devSettings != 0;
        } catch (Exception ignored) {
        }
        appendBooleanHighlightTrue("developer options", builder, devOptionsEnabled);

        boolean alwaysFinishActivities = false;
        try {
            ContentResolver resolver = app.getContentResolver();
            int finishActivities = Settings.Global.getInt(resolver, "always_finish_activities", 0);
            alwaysFinishActivities = finishActivities != 0;
        } catch (Exception ignored) {
        }
        // Booleans appended straight to the builder print as "true" or "false", unlike the T/F of
        // appendKeyValue.
        builder.append(devOptionsEnabled && alwaysFinishActivities ? "*" : "").append("don't keep activities:").append(alwaysFinishActivities).append('$').append('\n');

        // ActivityManagerNative is a hidden class reached through reflection; a failure leaves the
        // object null and the limit unread.
        Object activityManagerNative = null;
        try {
            Class<?> activityManagerNativeClass = Class.forName("android.app.ActivityManagerNative");
            Method getDefault = activityManagerNativeClass.getMethod("getDefault", new Class[0]);
            activityManagerNative = getDefault.invoke(null, new Object[0]);
        } catch (Exception ignored) {
        }

        // Integer.MIN_VALUE marks a limit that could not be read, including a null result.
        int processLimit = Integer.MIN_VALUE;
        try {
            if (activityManagerNative != null) {
                Method getProcessLimit = activityManagerNative.getClass().getMethod("getProcessLimit", new Class[0]);
                Object result = getProcessLimit.invoke(activityManagerNative, new Object[0]);
                processLimit = result == null ? Integer.MIN_VALUE : (Integer) result;
            }
        } catch (Exception ignored) {
        }
        // Values of 0 or more print as numbers, MIN_VALUE as "not defined", -1 as "standard", and
        // other negative values as numbers. With developer options on, anything but -1 is starred,
        // including an unread limit.
        builder.append(devOptionsEnabled && processLimit != -1 ? "*" : "").append("background process limit:").append(processLimit >= 0 ? (Object) processLimit : processLimit == Integer.MIN_VALUE ? "not defined" : processLimit == -1 ? "standard" : (Object) processLimit).append('$').append('\n');

        // Forced GPU rendering comes from a system property, not from a settings table.
        boolean forceGpuRendering = SharedHelpers.getSystemPropertyBoolean("persist.sys.ui.hw");
        builder.append(devOptionsEnabled && forceGpuRendering ? "*" : "").append("force GPU rendering:").append(forceGpuRendering).append('$').append('\n');

        boolean forceAllowOnExternal = ComposeCache.isForceAllowOnExternal(app);
        builder.append(devOptionsEnabled && forceAllowOnExternal ? "*" : "").append("force allow apps on external:").append(forceAllowOnExternal).append('$').append('\n');

        // Background activity starts are reported only where ArchivalSupport says the control
        // exists, and an absent setting reads as not allowed.
        if (ArchivalSupport.supportsBackgroundActivityControl()) {
            boolean allowed = false;
            if (ArchivalSupport.supportsBackgroundActivityControl()) {
                try {
                    ContentResolver resolver = app.getContentResolver();
                    int backgroundStarts = Settings.Global.getInt(resolver, "background_activity_starts_enabled", 0);
                    allowed = backgroundStarts != 0;
                } catch (Exception ignored) {
                }
            } else {
                allowed = true;
            }
            builder.append(devOptionsEnabled && allowed ? "*" : "").append("allow background activity starts:").append(allowed).append('$').append('\n');
        }

        // This vendor branch reads the optimisation setting twice, with Integer.MIN_VALUE as the
        // default so that an absent setting can be told apart from 0.
        if (ArchivalSupport.isMiui()) {
            boolean optimizationEnabled = false;
            boolean optimizationExists = true;

            if (ArchivalSupport.isMiui()) {
                // The setting exists when the read value is not the sentinel, and it is enabled
                // when it exists and is nonzero.
                int optimizationValue = Integer.MIN_VALUE;
                try {
                    ContentResolver resolver = app.getContentResolver();
                    optimizationValue = Settings.Secure.getInt(resolver, "miui_optimization", Integer.MIN_VALUE);
                } catch (Exception ignored) {
                }
                optimizationExists = optimizationValue != Integer.MIN_VALUE;
            }

            if (ArchivalSupport.isMiui()) {
                int optimizationValue = Integer.MIN_VALUE;
                try {
                    ContentResolver resolver = app.getContentResolver();
                    optimizationValue = Settings.Secure.getInt(resolver, "miui_optimization", Integer.MIN_VALUE);
                } catch (Exception ignored) {
                }
                optimizationEnabled = optimizationValue != Integer.MIN_VALUE && optimizationValue != 0;
            }

            // With developer options on, an absent or enabled setting gets a star; an absent
            // setting prints "not exist" instead of true or false.
            String prefix = devOptionsEnabled && (!optimizationExists || optimizationEnabled) ? "*" : "";
            builder.append(prefix).append("turn on MIUI optimization:").append(optimizationExists ? (Object) optimizationEnabled : "not exist").append('$').append('\n');
        }
    }

    /**
     * A blank line, then the title, then a fixed line of equals signs, so each section starts on a
     * fresh line after the previous entry's terminator.
     */
    public static void appendSectionHeader(String title, StringBuilder builder) {
        builder.append('\n').append(title).append('\n').append("=======================").append('\n');
    }

    /**
     * Marks the entry with '*' when the value is false. For example, ("doze whitelist", false)
     * gives "*doze whitelist:F$".
     */
    public static void appendBooleanHighlightFalse(String key, StringBuilder builder, boolean value) {
        appendKeyValue(builder, key, value, true, false);
    }

    /**
     * Writes the "package info" section for the running app, using the caller's version name and
     * code. It covers SDK levels, hidden-API access, build time and tag, install dates, dual and
     * system-app checks, APK paths, storage location, memory use, a derived signature digest,
     * session statistics, installer and referrer, permission auto-revoke, denied and special
     * permissions, the storage library's load state, caller-supplied text, background limits,
     * battery and standby state, and, outside release builds, ad and consent details.
     */
    public static void appendPackageInfo(CoreApplication app, String versionName, String versionCode, StringBuilder builder, String additionalContent) {
        appendSectionHeader("package info", builder);

        Format dateFormat = new SimpleDateFormat("yy/MM/dd HH:mm:ssZ", Locale.US);

        ApplicationInfo applicationInfo = app.getApplicationInfo();
        appendValue(builder, "pkg", app.getPackageName());
        appendKeyValues(builder, "version",
            versionName, '(', versionCode, ')');
        appendKeyValue(builder, "min_sdk", AppInfoUtils.getMinSdkVersion(app), false, null);

        int targetSdkVersion = AppInfoUtils.getTargetSdkVersion(app);
        appendKeyValue(builder, "target_sdk", targetSdkVersion, false, null);

        // ensureInitialized must run before accessAllowed is read. The line is starred unless both
        // checks pass, and shows both results as T or F, such as "*call_dark_api:T/F$".
        DarkApiCheck.ensureInitialized();
        boolean darkApiStatus1 = DarkApiCheck.accessAllowed.get();
        boolean darkApiStatus2 = DarkApiCheck.isCallAllowed();
        builder.append(darkApiStatus1 && darkApiStatus2 ? "" : "*")
            .append("call_dark_api:")
            .append(darkApiStatus1 ? 'T' : 'F').append('/').append(darkApiStatus2 ? 'T' : 'F')
            .append('$').append('\n');
        appendValue(builder, "now", dateFormat.format(System.currentTimeMillis()));

        Method setInstallLocationMethod = PackageUtils.setInstallLocationMethod;
        long buildTime;
        try {
            // The entry name comes from Hashing.resolveEntryName. A null name gives buildTime 0, a
            // missing entry gives -1, and any exception is logged and gives 0.
            String lookupName = Hashing.resolveEntryName("Mw0CGBICFmMFCxk", "PackageManager");
            if (lookupName != null) {
                JarFile jarFile = new JarFile(app.getPackageCodePath());
                ZipEntry entryName = jarFile.getJarEntry(lookupName);
                buildTime = -1L;
                if (entryName != null) {
                    long time = entryName.getTime();
                    // Adding the default zone offset turns the UTC entry time into local
                    // wall-clock milliseconds. For example, at UTC+1 the offset is 3,600,000.
                    buildTime = time != -1L ? time + TimeZone.getDefault().getOffset(time) : time;
                }
                jarFile.close();
            } else {
                buildTime = 0L;
            }
        } catch (Exception e) {
            ActivityChecker.logError("get build time err:", e);
            buildTime = 0L;
        }
        appendKeyValues(builder, "build_time", buildTime, ':', dateFormat.format(1795483809791L));
        String describeJarEntry = PackageBuildTag.describeJarEntry(app);
        appendKeyValue(builder, "build_tag", describeJarEntry, false, null);

        // This entry is written only when PackageUtils.isAppLabelDefined is true; otherwise it is
        // absent rather than F.
        if (PackageUtils.isAppLabelDefined(app)) {
            appendKeyValue(builder, "build_gpaip", true, false, null);
        }

        long firstInstallVersionCode = PackageUtils.getVersionCode(app);
        appendValue(builder, "1st install", dateFormat.format(firstInstallVersionCode));

        PackageManager packageManager = PackageUtils.getPackageManagerFor(app);
        // When package info cannot be read, lastUpdateTime is 0 and formats as the epoch.
        PackageInfo packageInfoSafe = PackageUtils.getPackageInfoSafe(packageManager, app.getPackageName(), PackageUtils.highBitMask);
        long lastUpdateTime = packageInfoSafe != null ? packageInfoSafe.lastUpdateTime : 0L;
        appendValue(builder, "last update", dateFormat.format(lastUpdateTime));

        String filesPath = app.getFilesDir().getPath();
        // The app counts as a dual app when its files path contains a "/999/" segment, or when the
        // path has more than 4 dots, or more than 6 if it contains ".addon.". For example,
        // "/data/user/0/com.example.app/files" has 2 dots and is not starred.
        boolean isDualApp = filesPath.contains("/999/") || filesPath.chars().filter(c -> c == '.').count() > (filesPath.contains(".addon.") ? 6 : 4);
        appendBooleanHighlightTrue("dual app", builder, isDualApp);

        PackageManager packageManager2 = PackageUtils.getPackageManagerFor(app);
        boolean inSystemDir = false;
        if (packageManager2 != null) {
            ApplicationInfo appInfo = PackageUtils.getApplicationInfoSafe(packageManager2, app.getPackageName(), PackageUtils.highBitMask);
            // 0x81 combines FLAG_SYSTEM (0x1) with FLAG_UPDATED_SYSTEM_APP (0x80), so an updated
            // preinstalled app also counts as a system app.
            inSystemDir = appInfo != null && (appInfo.flags & 0x81) != 0;
        }
        appendBooleanHighlightTrue("sys app", builder, inSystemDir);

        File baseApkFile = SignatureHelper.getApkFile(applicationInfo);
        String baseApkPath = baseApkFile == null ? null : baseApkFile.getAbsolutePath();
        appendValue(builder, "apk base", baseApkPath);

        // The split APK line appears only for apps installed with splits.
        String[] splitSourceDirs = applicationInfo.splitSourceDirs;
        if (splitSourceDirs != null) {
            appendValue(builder, "apk split", Arrays.toString(splitSourceDirs));
        }

        // On API 26 and above, the storage volume UUID of the install location follows the flag in
        // parentheses.
        boolean onExternal = AppHelpers.isPackageFlagSet(app, app.getPackageName());
        builder.append(onExternal ? "*" : "").append("on SD:").append(onExternal);
        if (Build.VERSION.SDK_INT >= 26) {
            builder.append('(').append(applicationInfo.storageUuid).append(')');
        }
        builder.append('$').append('\n');

        ActivityManager activityManager = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        // Delayer.pids is a shared array whose first slot is overwritten with this process id
        // before the query.
        int[] pids = Delayer.pids;
        pids[0] = android.os.Process.myPid();
        long usedMemory = 0L;
        try {
            long usedPss = 0L;
            Debug.MemoryInfo[] memoryInfos = activityManager.getProcessMemoryInfo(pids);
            if (memoryInfos != null && memoryInfos.length != 0) {
                usedPss = (long) memoryInfos[0].getTotalPss();
            }
            // Total PSS is reported in kilobytes, so shifting left by 10 gives bytes. For example,
            // 51,200 KB becomes 52,428,800 bytes. Any exception reports 0.
            usedMemory = usedPss << 10;
        } catch (Exception e) {
            usedMemory = 0L;
        }

        int maxHeapMb = 0;
        // 0x100000 is FLAG_LARGE_HEAP, which selects the large memory class. The class is in
        // megabytes.
        if ((app.getApplicationInfo().flags & 0x100000) != 0) {
            maxHeapMb = activityManager.getLargeMemoryClass();
        } else {
            maxHeapMb = activityManager.getMemoryClass();
        }
        // The cast to long comes before the shift by 20, so a class of 2048 gives 2,147,483,648
        // bytes instead of overflowing an int.
        appendKeyValues(builder, "mem",
            "used/", FormatUtils.formatSize(2, usedMemory, false), ",max_heap/", FormatUtils.formatSize(2, (long) maxHeapMb << 20, false));

        // With a minimum SDK of 24 or more, the signature comes from PackageManager. Otherwise the
        // certificate is read from an entry in the APK file. Any failure on either path leaves
        // signatureBytes null.
        byte[] signatureBytes = null;
        if (AppInfoUtils.getMinSdkVersion(app) >= 24) {
            Signature signature = SignatureHelper.getSignature(PackageUtils.getPackageManagerFor(app), app.getPackageName());
            signatureBytes = signature == null ? null : signature.toByteArray();
        } else {
            JarFile jarFile = null;
            try {
                // The entry name comes from Hashing.resolveEntryName, the same way as the
                // build-time entry above.
                String name = Hashing.resolveEntryName("AxsCFAobASkoABkTESAAXB0MAQ", "BufferedInputStream");
                jarFile = new JarFile(app.getPackageCodePath());
                JarEntry entry = jarFile.getJarEntry(name);
                if (entry != null) {
                    InputStream in = null;
                    byte[] buffer = new byte[2048];
                    Certificate[] certs;
                    try {
                        in = new BufferedInputStream(jarFile.getInputStream(entry));
                        // certificates are only available after the entry has been read fully
                        while (in.read(buffer, 0, 2048) != -1) {
                        }
                        certs = entry.getCertificates();
                    } catch (Throwable t) {
                        certs = null;
                    } finally {
                        if (in != null) {
                            AppHelpers.closeQuietly(in);
                        }
                    }
                    // Only the first certificate is encoded and used.
                    signatureBytes = certs == null ? null : certs[0].getEncoded();
                }
            } catch (Throwable t) {
                signatureBytes = null;
            } finally {
                if (jarFile != null) {
                    AppHelpers.closeQuietly(jarFile);
                }
            }
        }

        // The value is "null" when no signature was read, and stays "error" only when a digest
        // returns null. Otherwise it mixes a digest of the signature with a second digest of a
        // seed made from the signature prefix, version code and package name.
        String packageSha1 = "error";
        if (signatureBytes == null) {
            packageSha1 = "null";
        } else {
            String signatureHex = Hashing.hexDigest(signatureBytes);
            if (signatureHex != null) {
                String seed = Hashing.digestPrefix(signatureBytes) + versionCode + app.getPackageName();
                String md5Hex = null;
                if (seed.length() > 0) {
                    md5Hex = Hashing.hexDigest(seed.getBytes());
                }
                if (md5Hex != null) {
                    // The result keeps the second digest's length L: its first L-7 characters,
                    // then 2 characters of the signature digest from L'-5 to L'-3, then the second
                    // digest's last 5 characters, so (L-7)+2+5 = L.
                    packageSha1 = new StringBuilder(md5Hex.substring(0, md5Hex.length() - 7))
                        .append(signatureHex.substring(signatureHex.length() - 5, signatureHex.length() - 3))
                        .append(md5Hex.substring(md5Hex.length() - 5))
                        .toString();
                }
            }
        }
        appendKeyValue(builder, "pkg", packageSha1, false, null);

        // Session statistics are written only when ActivityChecker knows a current application.
        // loadSessionStats runs before each group of field reads.
        CoreApplication currentApplication = ActivityChecker.getCurrentApplication();
        if (currentApplication != null) {
            currentApplication.loadSessionStats();
            appendKeyValue(builder, "sess cnt", currentApplication.sessionCount, false, null);
            currentApplication.getElapsedTime();

            // Millisecond totals are divided by 1000, so the line reads "sess
            // time:ad/<total>s,cu/<current>s,av/<average>s$".
            long totalTime = currentApplication.totalTime / 1000L;
            long elapsed = currentApplication.getElapsedTime() / 1000L;
            currentApplication.loadSessionStats();
            long avgDuration = currentApplication.averageDuration / 1000L;
            appendKeyValues(builder, "sess time",
                "ad/", totalTime, "s,", "cu/", elapsed, "s,", "av/", avgDuration, 's');
        }

        // The installer line is starred unless the installer equals the store package name checked
        // above. An empty or null installer prints "null".
        String installerPackageName = PackageUtils.getPackageManagerFor(app).getInstallerPackageName(app.getPackageName());
        builder.append(!"com.android.vending".equals(installerPackageName) ? "*" : "")
            .append("installer:")
            .append(TextUtils.isEmpty(installerPackageName) ? null : installerPackageName)
            .append('$').append('\n');

        builder.append("referrer:");
        // The referrer map is read as a PrefsHolder for its utm source, medium and campaign.
        // Stored times and an iv string from the "_install_referrer" prefs follow, as s/, m/, c/,
        // rc/, ib/ and iv/ parts. A missing map prints "none".
        Map referrer = InstallReferrerHelper.readInstallReferrer(app);
        if (referrer == null) {
            builder.append("none");
        } else {
            // The first flag places a comma only between parts that are present. For example, a
            // source and a campaign alone give "referrer:s/x,c/y$".
            boolean first = true;
            Object source = ((PrefsHolder) referrer).values.get("utm_source");
            if (source != null) {
                builder.append("s/").append(source);
                first = false;
            }
            Object medium = ((PrefsHolder) referrer).values.get("utm_medium");
            if (medium != null) {
                if (!first) {
                    builder.append(",");
                }
                builder.append("m/").append(medium);
                first = false;
            }
            Object campaign = ((PrefsHolder) referrer).values.get("utm_campaign");
            if (campaign != null) {
                if (!first) {
                    builder.append(",");
                }
                builder.append("c/").append(campaign);
                first = false;
            }

            Format refDateFormat = new SimpleDateFormat("yy/MM/dd HH:mm:ssZ", Locale.US);
            // Stored times of 0 count as absent and are skipped.
            long refTime1 = PurchaseListener.getPrefs(app, "_install_referrer").getLong(0L, "rc");
            if (refTime1 != 0L) {
                if (!first) {
                    builder.append(",");
                }
                builder.append("rc/").append(refDateFormat.format(refTime1));
                first = false;
            }
            long refTime2 = PurchaseListener.getPrefs(app, "_install_referrer").getLong(0L, "ib");
            if (refTime2 != 0L) {
                if (!first) {
                    builder.append(",");
                }
                builder.append("ib/").append(refDateFormat.format(refTime2));
                first = false;
            }
            String ivValue = PurchaseListener.getPrefs(app, "_install_referrer").getString("iv", null);
            if (!TextUtils.isEmpty(ivValue)) {
                if (!first) {
                    builder.append(",");
                }
                builder.append("iv/").append(ivValue);
            }
        }
        builder.append('$').append('\n');

        // The future is awaited for at most 3 seconds. A timeout or any other failure leaves state
        // 0, which prints as "ERROR".
        ResultFuture autoRevokeFuture = SystemQueries.getAutoRevokeFuture(app);
        int autoRevokeState = 0;
        try {
            Object result = autoRevokeFuture.get(3L, TimeUnit.SECONDS);
            autoRevokeState = ((Number) result).intValue();
        } catch (Exception ignored2) {
        }
        String autoRevokeLabel = "ERROR";
        switch (autoRevokeState) {
            case 5:
                autoRevokeLabel = "API_31";
                break;
            case 0:
                autoRevokeLabel = "ERROR";
                break;
            case 1:
                autoRevokeLabel = "FEATURE_NOT_AVAILABLE";
                break;
            case 2:
                autoRevokeLabel = "DISABLED";
                break;
            case 3:
                autoRevokeLabel = "API_30_BACKPORT";
                break;
            case 4:
                autoRevokeLabel = "API_30";
                break;
            default:
                autoRevokeLabel = StringFormatter.formatUnknown("UNKNOWN(", autoRevokeState, ")");
                break;
        }

        // Only the DISABLED state, 2, is printed without a star.
        if (autoRevokeState == 2) {
            appendKeyValue(builder, "auto remove permissions", autoRevokeLabel, false, null);
        } else {
            appendKeyValue(builder, "*auto remove permissions", autoRevokeLabel, false, null);
        }

        // The permission is checked only when picture-in-picture is supported and allowed for this
        // package, and a false result is starred.
        if (PictureInPictureSupport.isSupported(app) && PictureInPictureSupport.isPermissionAllowed(app, app.getPackageName())) {
            try {
                boolean pipAllowed = PictureInPictureSupport.isPipPermissionAllowed(app);
                appendBooleanHighlightFalse("allow-pip permission", builder, pipAllowed);
            } catch (Throwable ignored3) {
            }
        }

        // The denied-permissions entry spans several lines: each non-empty permission from
        // SignatureHelper that DisplayUtils says is not granted goes on its own indented line, and
        // a single '$' ends the entry. If anything throws, the array becomes null, which also
        // skips the special-permission block below.
        String[] deniedPermissions = null;
        try {
            PackageUtils.getPackageManagerFor(app);
            app.getPackageName();
            deniedPermissions = SignatureHelper.getDeniedPermissions(app);
            if (deniedPermissions != null) {
                builder.append("denied permissions:");
                for (String permission : deniedPermissions) {
                    if (!TextUtils.isEmpty(permission) && !DisplayUtils.isPermissionGranted(app, permission)) {
                        // The 19-character "android.permission." prefix is dropped, so
                        // "android.permission.CAMERA" prints as "CAMERA".
                        builder.append('\n').append("  ").append(permission.startsWith("android.permission.") ? permission.substring(19) : permission);
                    }
                }
                builder.append('$').append('\n');
            } else {
                builder.append("denied permissions:").append('$').append('\n');
            }
        } catch (Throwable ignored4) {
            deniedPermissions = null;
        }

        // The loaded flag printed here is read while holding the MmkvState class lock, and false
        // is starred.
        boolean mmkvLoaded = MmkvState.soLoaded;
        boolean mmkvLoadedSafe = false;
        synchronized (MmkvState.class) {
            mmkvLoadedSafe = MmkvState.soLoaded;
        }
        appendBooleanHighlightFalse("mmkv_so_loaded", builder, mmkvLoadedSafe);

        // Error lists for codes 1, 2 and 4 are printed, starred, only when MmkvState returns a
        // list. They appear as ArrayList text such as "[a, b]".
        ArrayList createErrors = MmkvState.getErrors(1);
        if (createErrors != null) {
            appendKeyValue(builder, "*mmkv_create_err", createErrors, false, null);
        }
        ArrayList crcErrors = MmkvState.getErrors(2);
        if (crcErrors != null) {
            appendKeyValue(builder, "*mmkv_crc_err", crcErrors, false, null);
        }
        ArrayList flenErrors = MmkvState.getErrors(4);
        if (flenErrors != null) {
            appendKeyValue(builder, "*mmkv_flen_err", flenErrors, false, null);
        }

        // Caller-supplied text is appended as is, so it has to carry its own '$' and newline
        // terminators.
        if (additionalContent != null) {
            builder.append(additionalContent);
        }

        // On API 26 and above, a target SDK of 26 or more always reports that the system blocks
        // background activity. Older targets check the app op instead.
        if (Build.VERSION.SDK_INT >= 26) {
            if (targetSdkVersion >= 26) {
                appendKeyValue(builder, "sys blocks bg activity", true, false, null);
            } else {
                // Mode 2 prints a starred "sys blocks" line and mode 1 a starred "user blocks"
                // line. Any other mode prints "user blocks bg activity:false", with the mode name
                // from SharedHelpers in parentheses.
                int appOpStatus = SharedHelpers.checkAppOp(app, 63, android.os.Process.myUid(), app.getPackageName());
                if (appOpStatus == 2) {
                    builder.append("*sys blocks bg activity:").append(true).append(" (").append(SharedHelpers.modeToString(appOpStatus)).append(")").append('$').append('\n');
                } else {
                    boolean userBlocks = appOpStatus == 1;
                    builder.append(userBlocks ? "*" : "").append("user blocks bg activity:").append(userBlocks).append(" (").append(SharedHelpers.modeToString(appOpStatus)).append(")").append('$').append('\n');
                }
            }
        }

        // Each special-permission check runs only when the permission appears in the array from
        // SignatureHelper, so permissions the app does not list produce no line.
        if (deniedPermissions != null) {
            boolean hasAlertWindow = ArrayUtils.contains("android.permission.SYSTEM_ALERT_WINDOW", deniedPermissions);
            if (hasAlertWindow) {
                boolean overlayGranted = DisplayUtils.hasOverlayPermission(app);
                appendBooleanHighlightFalse("can draw over other apps", builder, overlayGranted);
            }

            if (ArrayUtils.contains("android.permission.WRITE_SETTINGS", deniedPermissions)) {
                boolean canWriteSettings = false;
                // The array is fetched again here; if it is null or lacks the permission, the
                // result stays false and is starred.
                String[] deniedPermissions2 = SignatureHelper.getDeniedPermissions(app);
                if (deniedPermissions2 != null && ArrayUtils.contains("android.permission.WRITE_SETTINGS", deniedPermissions2)) {
                    canWriteSettings = Settings.System.canWrite(app);
                }
                appendBooleanHighlightFalse("can modify system settings", builder, canWriteSettings);
            }

            File apexRoot = StorageUtils.apexRoot;
            // All-files access is reported only where it is supported and the app targets API 30
            // or later.
            if (ArchivalSupport.isManageStorageSupported() && AppInfoUtils.getTargetSdkVersion(app) >= 30 && ArrayUtils.contains("android.permission.MANAGE_EXTERNAL_STORAGE", deniedPermissions)) {
                boolean hasAllFilesAccess = DisplayUtils.hasAllFilesAccess(app);
                appendBooleanHighlightFalse("can manage external storage", builder, hasAllFilesAccess);
            }

            if (ArrayUtils.contains("android.permission.WAKE_LOCK", deniedPermissions)) {
                // The screen-on entry reads app op 61, and only mode 0 counts as allowed.
                int wakeLockStatus = SharedHelpers.checkAppOp(app, 61, android.os.Process.myUid(), app.getPackageName());
                appendBooleanHighlightFalse("can turn screen on", builder, wakeLockStatus == 0);
            }
        }

        // The entry is starred when false only if the app lists SCHEDULE_EXACT_ALARM; otherwise it
        // is written plain.
        if (ArchivalSupport.needsExactAlarmPermission(app)) {
            boolean canSchedule = ExactAlarmPermission.canScheduleExactAlarms();
            if (deniedPermissions != null && ArrayUtils.contains("android.permission.SCHEDULE_EXACT_ALARM", deniedPermissions)) {
                appendBooleanHighlightFalse("can schedule exact alarm", builder, canSchedule);
            } else {
                appendKeyValue(builder, "can schedule exact alarm", canSchedule, false, null);
            }
        }

        // A missing PowerManager or a throwing call counts as not exempt, which is starred.
        PowerManager powerManager = (PowerManager) app.getSystemService(Context.POWER_SERVICE);
        boolean ignoringBatteryOptimizations = false;
        if (powerManager != null) {
            try {
                ignoringBatteryOptimizations = powerManager.isIgnoringBatteryOptimizations(app.getPackageName());
            } catch (Throwable ignored5) {
                ignoringBatteryOptimizations = false;
            }
        }
        appendBooleanHighlightFalse("doze whitelist", builder, ignoringBatteryOptimizations);

        // API 28 added background restriction and standby buckets. Buckets below 30 (exempted,
        // active, working set) are unstarred, and 30 and above, including unknown values in that
        // range, are starred. For example, 20 gives "standby bucket:WORKING_SET$" and 40 gives
        // "*standby bucket:RARE$".
        if (Build.VERSION.SDK_INT >= 28) {
            boolean isBackgroundRestricted = false;
            ActivityManager restrictionManager;
            if (Build.VERSION.SDK_INT >= 28 && (restrictionManager = app.getSystemService(ActivityManager.class)) != null) {
                isBackgroundRestricted = restrictionManager.isBackgroundRestricted();
            }
            appendBooleanHighlightTrue("bg restricted", builder, isBackgroundRestricted);

            UsageStatsManager usageStatsManager = app.getSystemService(UsageStatsManager.class);
            // The system service is used without a null check; getAppStandbyBucket reports this
            // app's own bucket.
            int standbyBucket = usageStatsManager.getAppStandbyBucket();

            String bucketName;
            switch (standbyBucket) {
                case 5:
                    bucketName = "EXEMPTED";
                    break;
                case 10:
                    bucketName = "ACTIVE";
                    break;
                case 20:
                    bucketName = "WORKING_SET";
                    break;
                case 30:
                    bucketName = "FREQUENT";
                    break;
                case 40:
                    bucketName = "RARE";
                    break;
                case 45:
                    bucketName = "RESTRICTED";
                    break;
                case 50:
                    bucketName = "NEVER";
                    break;
                default:
                    bucketName = StringFormatter.formatUnknown("UNKNOWN(", standbyBucket, ")");
                    break;
            }
            builder.append(standbyBucket < 30 ? "" : "*").append("standby bucket:").append(bucketName).append('$').append('\n');
        }

        // The ad and consent details appear only when a current application exists and it reports
        // a non-release build.
        if (currentApplication != null && !currentApplication.isReleaseBuild()) {
            String adVersion = null;
            try {
                StringBuilder sb = new StringBuilder();
                sb.append(1).append(".").append(7).append(".").append(0);
                adVersion = sb.toString();
            } catch (Throwable ignored6) {
            }
            appendKeyValue(builder, "ad version", adVersion == null || adVersion.length() == 0 ? "0.0.0" : adVersion, false, null);

            // Consent details are written only when GDPR applies or privacy options are required.
            boolean gdprApplicable = ConsentHelper.isGdprApplicable(app);
            boolean privacyOptionsRequired = ConsentHelper.isPrivacyOptionsRequired();
            if (gdprApplicable || privacyOptionsRequired) {
                appendBooleanHighlightFalse("require privacy options", builder, privacyOptionsRequired);
                appendBooleanHighlightFalse("in gdpr", builder, gdprApplicable);

                int consentRequirement = ConsentHelper.getConsentInfo().getConsentStatus();
                // Consent statuses 0 to 3 map to UNKNOWN, NOT_REQUIRED, REQUIRED and OBTAINED; any
                // other value prints as UNKNOWN(n).
                String consentLabel = consentRequirement == 0 ? "UNKNOWN" : consentRequirement == 1 ? "NOT_REQUIRED" : consentRequirement == 2 ? "REQUIRED" : consentRequirement == 3 ? "OBTAINED" : StringFormatter.formatUnknown("UNKNOWN(", consentRequirement, ")");
                appendKeyValue(builder, "ad consent", consentLabel, false, null);

                if (gdprApplicable) {
                    appendBooleanHighlightFalse("consent to show ads", builder, ConsentHelper.canShowAds(app));
                    appendBooleanHighlightFalse("personalized ads", builder, ConsentHelper.isPersonalizedAdsAllowed(app));
                }
            }
        }
    }

    /**
     * Like appendKeyValue, but the star marks a value that differs from the baseline. The value
     * must be non-null. For example, ("preview_sdk_version", 1, 0) gives
     * "*preview_sdk_version:1$".
     */
    public static void appendKeyValueIfDiffers(StringBuilder builder, String key, Object value, Object baseline) {
        boolean isDifferent = !value.equals(baseline);
        builder.append(isDifferent ? "*" : "");
        builder.append(key);
        builder.append(':');
        builder.append(value instanceof Boolean ? (Boolean) value ? 'T' : 'F' : value);
        builder.append('$');
        builder.append('\n');
    }

    /**
     * Writes an indented listing of one directory, with depth spaces before each line and a "(n
     * file/dir)" count line first. Directories and symbolic links are always listed, and plain
     * files only from 50,000 bytes. It recurses only into non-link directories of at least 500,000
     * bytes while depth+1 is below 3, so depths 0, 1 and 2 are listed at most.
     */
    public static void appendDirectoryTree(File directory, int depth, StringBuilder builder) {
        File[] children = null;
        try {
            children = directory.listFiles();
        } catch (Throwable ignored) {
        }
        // A directory that is empty, unreadable or not a directory writes nothing, not even the
        // count line.
        if (children == null || children.length == 0) {
            return;
        }

        // The count line is indented to the current depth, like the entries below it.
        for (int i = 0; i < depth; ++i) {
            builder.append(' ');
        }
        builder.append('(').append(children.length).append(" file/dir)").append('\n');

        for (File child : children) {
            boolean isDir = child.isDirectory();
            // The size is computed for every child, even ones that are not printed, because the
            // recursion test below needs it.
            long size = isDir ? AppHelpers.calculateFolderSize(child) : child.length();
            boolean symlink = false;

            // On API 26 and above, Files.isSymbolicLink answers directly. On older releases the
            // parent is made canonical first, so only a link in the last path component makes the
            // paths differ. For example, if "/a/b" links to "/c/d", the canonical "/c/d" differs
            // from "/a/b".
            if (Build.VERSION.SDK_INT >= 26) {
                symlink = Files.isSymbolicLink(child.toPath());
            } else {
                try {
                    File relative;
                    if (child.getParentFile() == null) {
                        relative = child;
                    } else {
                        relative = new File(child.getParentFile().getCanonicalFile(), child.getName());
                    }
                    symlink = !relative.getCanonicalPath().equals(relative.getAbsolutePath());
                } catch (Exception ignored) {
                }
            }

            // Links are printed with "(s)", the size of their target and the canonical target
            // path, and are never recursed into.
            if (symlink) {
                try {
                    for (int i = 0; i < depth; ++i) {
                        builder.append(' ');
                    }
                    builder.append(child.getName()).append(" (s) ").append(FormatUtils.formatSize(2, size, false)).append(" -> ").append(child.getCanonicalPath()).append("\n");
                } catch (Exception ignored) {
                    // If resolving the target fails, only an unindented "(s)" line is written for
                    // the link.
                    builder.append("(s)\n");
                }
            } else {
                // With depth 2 the test fails, so at most three levels are listed under the
                // starting directory.
                boolean shouldRecurse = isDir && depth + 1 < 3 && size >= 500000L;
                if (isDir || size >= 50000L) {
                    for (int i = 0; i < depth; ++i) {
                        builder.append(' ');
                    }
                    builder.append(child.getName()).append(" (").append(isDir ? 'd' : 'f').append(") ").append(FormatUtils.formatSize(2, size, false)).append('\n');
                }
                if (shouldRecurse) {
                    appendDirectoryTree(child, depth + 1, builder);
                }
            }
        }
    }

    /**
     * Writes the path, total bytes, free bytes and removable flag of a files directory, with an
     * "internal " or "external " prefix on each key.
     */
    public static void appendFilesDirInfo(CoreApplication app, boolean internal, StringBuilder builder, File directory) {
        Boolean removable = null;
        try {
            // removable stays null when the check throws, and the removable line is then omitted.
            removable = Environment.isExternalStorageRemovable(directory);
        } catch (Exception ignored) {
        }
        String prefix = internal ? "internal " : "external ";
        builder.append(prefix).append("files path:");
        appendPathWithVolume(app, builder, directory);
        builder.append('$').append('\n');

        builder.append(prefix).append("files total:").append(directory.getTotalSpace());
        // On API 26 and above, a formatted total follows in parentheses. It goes through
        // AppHelpers.formatFileSize unless the directory is known to be removable, in which case
        // the raw total is formatted.
        if (Build.VERSION.SDK_INT >= 26) {
            long total = directory.getTotalSpace();
            if (removable == null || !removable.booleanValue()) {
                total = AppHelpers.formatFileSize(total);
            }
            builder.append("(").append(FormatUtils.formatSize(1, total, false)).append(")");
        }
        builder.append('$').append('\n');

        builder.append(prefix).append("files avail:").append(directory.getFreeSpace()).append('$').append('\n');
        // Boolean objects appended directly print as "true" or "false".
        if (removable != null) {
            builder.append(prefix).append("files removable:").append(removable).append('$').append('\n');
        }
    }
}
