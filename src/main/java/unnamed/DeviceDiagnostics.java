/*
 * Builds a plain-text diagnostic report about the device and the running app by appending lines to
 * a caller-supplied StringBuilder. Each public append method writes one part of the report. The
 * parts cover accessibility services, display metrics, notifications together with system, storage
 * and tooling state, and package, permission and ad state. getAppStorageLog instead returns a
 * separate per-directory size dump. Nearly every line goes through appendKeyValue, which writes
 * "name:value$\n", prints Booleans as T or F, and prefixes "*" to entries worth attention. Many
 * probes swallow their exceptions and fall back to a default, so a single failing system query
 * drops or defaults one line instead of aborting the report.
 */
package unnamed;

import com.google.android.gms.common.GoogleApiAvailabilityLight;
import androidx.window.WindowSdkExtensions;
import androidx.window.layout.FoldingFeature;
import androidx.window.layout.WindowInfoTracker;
import androidx.core.content.PackageManagerCompat;
import com.google.common.util.concurrent.ListenableFuture;
import android.accessibilityservice.AccessibilityServiceInfo;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.app.UiModeManager;
import android.app.usage.UsageStatsManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.UriPermission;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Build;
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
import android.view.accessibility.AccessibilityManager;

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
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * Holds only static members and is never instantiated by the code shown, so it acts as a namespace
 * for the report writers and their shared formatting helpers.
 */
public abstract class DeviceDiagnostics {

    static {
        new AtomicInteger(-1);
    }

    /**
     * Writes the accessibility header, then one line per installed service whose id is non-null.
     * Unlike the other sections, the "*" goes on services that are not enabled, and enabled ones
     * get an ", enabled" suffix. For example, with A and B installed and only B enabled, the
     * output is "*A$\n" followed by "B, enabled$\n".
     */
    public static void appendAccessibilityInfo(final Context context, final StringBuilder builder) {
        appendSectionHeader("accessibility", builder);

        final AccessibilityManager accessibilityManager =
                (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        // With no AccessibilityManager the section ends right after its header, so the report
        // still shows the heading with nothing under it.
        if (null == accessibilityManager) {
            return;
        }

        final List<AccessibilityServiceInfo> installedServiceList =
                accessibilityManager.getInstalledAccessibilityServiceList();
        // An empty or null installed list also leaves only the header, and the enabled list is
        // never queried in that case.
        if (null == installedServiceList || installedServiceList.size() <= 0) {
            return;
        }

        // FEEDBACK_ALL_MASK asks for enabled services of every feedback type, so no enabled
        // service is missed because of the kind of feedback it gives.
        final List<AccessibilityServiceInfo> enabledServiceList =
                accessibilityManager.getEnabledAccessibilityServiceList(
                        AccessibilityServiceInfo.FEEDBACK_ALL_MASK);

        // The enabled ids are collected first so that each installed service needs only one
        // contains lookup by its id string. Enabled services with a null id are skipped and so can
        // never match.
        final EnabledServiceSet enabledServiceSet = new EnabledServiceSet(null);
        if (null != enabledServiceList) {
            for (AccessibilityServiceInfo enabledServiceInfo : enabledServiceList) {
                final String id = enabledServiceInfo.getId();
                if (null != id) {
                    enabledServiceSet.add(id);
                }
            }
        }

        for (AccessibilityServiceInfo installedServiceInfo : installedServiceList) {
            final String idString = installedServiceInfo.getId();
            if (null != idString) {
                final boolean enabled = enabledServiceSet.contains(idString);

                // The enabled flag drives two places on the same line: it removes the leading "*"
                // and adds the ", enabled" suffix.
                builder.append(enabled ? "" : "*")
                        .append(idString)
                        .append(enabled ? ", enabled" : "")
                        .append('$')
                        .append('\n');
            }
        }
    }

    /**
     * Writes the display section. It covers natural and usable screen sizes, orientation, the
     * smallest width and screen size class, rotation, current window metrics, the window size
     * class, the fold state, the window SDK extension level, rotation settings, density and font
     * settings, color and night modes, and system bar sizes.
     */
    public static void appendDisplayInfo(final Context context, final StringBuilder builder) {
        final ContentResolver resolver = context.getContentResolver();
        final Display defaultDisplay = DeviceUtils.getDisplay(context);
        appendSectionHeader("display info", builder);
        final DisplayMetrics displayMetrics = new DisplayMetrics();
        // displayMetrics is filled once here and reused later for the "cur w/h", density,
        // scaled_density and density_dpi lines, so all of them describe the same snapshot.
        defaultDisplay.getMetrics(displayMetrics);
        final int rotation = DeviceUtils.getDisplay(context).getRotation();
        final Point screenSize = new Point();
        DeviceUtils.getRealScreenSize(context, screenSize);
        int x = screenSize.x;
        int y = screenSize.y;
        // Rotations 1 and 3 are the 90 and 270 degree Surface rotations. In those cases width and
        // height are swapped so the line always shows the natural orientation. For example, a real
        // size of 2400x1080 at rotation 1 is printed as 1080/2400.
        if (rotation == 1 || rotation == 3) {
            final int tmp = x;
            x = y;
            y = tmp;
        }
        // appendJoinedValues concatenates its pieces without separators, so this yields a value
        // such as "1080/2400(411.0dp/914.0dp)". The exact dp text depends on what
        // DeviceUtils.pxToDp returns.
        appendJoinedValues(builder, "nature raw w/h", x, '/', y, '(', DeviceUtils.pxToDp(x), "dp/", DeviceUtils.pxToDp(y), "dp)");

        // The same Point is reused and overwritten with the usable size, then put through the same
        // rotation swap so that both lines are comparable.
        DeviceUtils.getUsableScreenSize(context, screenSize);
        x = screenSize.x;
        y = screenSize.y;
        if (rotation == 1 || rotation == 3) {
            final int tmp = x;
            x = y;
            y = tmp;
        }
        appendJoinedValues(builder, "nature cur w/h", x, '/', y, '(', DeviceUtils.pxToDp(x), "dp/", DeviceUtils.pxToDp(y), "dp)");
        // Portrait and landscape are named, and any other orientation value prints as "Unknown".
        // getDisplayOrientation may be called twice when the first comparison fails.
        appendKeyValue(builder, "nature mode", (SystemStorageUtils.getDisplayOrientation(context) == Configuration.ORIENTATION_PORTRAIT ? "Portrait" : (SystemStorageUtils.getDisplayOrientation(context) == Configuration.ORIENTATION_LANDSCAPE ? "Landscape" : "Unknown")), false, null);

        final float smallestScreenWidthDp = DeviceUtils.getSmallestScreenWidthDp(context);
        // A "*" marks a smallest width of 600dp or more, the common tablet threshold. For example,
        // 600.0 yields "*smallest width:600.0dp$".
        appendKeyValue(builder, (smallestScreenWidthDp >= 600.0f ? "*" : "") + "smallest width", smallestScreenWidthDp + "dp", false, null);
        // Masking with 0x0F keeps the screen size bits of screenLayout. appendBoolWarnIfFalse
        // stars a true value, so an xlarge screen always prints "*xlarge screen:T". Otherwise the
        // large-screen flag is starred only when it is true.
        if ((context.getResources().getConfiguration().screenLayout & 0x0F) >= Configuration.SCREENLAYOUT_SIZE_XLARGE) {
            appendBoolWarnIfFalse(builder, "xlarge screen", true);
        } else {
            appendBoolWarnIfFalse(builder, "large screen", (context.getResources().getConfiguration().screenLayout & 0x0F) >= Configuration.SCREENLAYOUT_SIZE_LARGE);
        }
        appendKeyValue(builder, "rotation", DeviceUtils.rotationName(rotation), false, null);

        appendJoinedValues(builder, "cur w/h", displayMetrics.widthPixels, '/', displayMetrics.heightPixels, '(', DeviceUtils.pxToDp(displayMetrics.widthPixels), "dp/", DeviceUtils.pxToDp(displayMetrics.heightPixels), "dp)");

        // Prints the width and height that PreviewSize.chooseBestPreviewSize returns, with a "dp"
        // unit after each.
        final PreviewSize previewSize = PreviewSize.chooseBestPreviewSize(context);
        appendJoinedValues(builder, "cur wnd size class w/h", previewSize.width, "dp/", previewSize.height, "dp");

        // The fold state is read only when the context is an Activity. When it is not, the fold
        // line is simply absent.
        if (context instanceof Activity) {
            FoldingFeature.State cFoldState = null;
            try {
                // androidx.window (served) holds what these inlined internals read: the extension level and the current layout
//                final KeyValueStore tracker = WindowTrackers.create(context);
//                final int extensionLevel = ((ExtensionInfo) tracker.extension).level;
                final WindowInfoTracker tracker = WindowInfoTracker.getOrCreate(context);
                final int extensionLevel = WindowSdkExtensions.getInstance().getExtensionVersion();
                // Below extension level 9 the thrown exception lands in the catch below.
                // cFoldState then stays null and no fold line is written.
                if (extensionLevel < 9) {
                    throw new UnsupportedOperationException("This API requires extension version 9, but the device is on "
                            + extensionLevel);
                }
                // Only the first non-null feature in the current layout is used for the fold
                // state.
//                final Iterator iterator = ((LayoutBackend) tracker.backend).currentLayout(context).features.iterator();
                final Iterator iterator = tracker.getCurrentWindowLayoutInfo(context).getDisplayFeatures().iterator();
                // The loop stops at the first non-null feature. Any feature that is not a
                // FoldingFeature makes the cast throw, and the catch again suppresses the fold
                // line.
                while (iterator.hasNext()) {
                    final FoldingFeature feature = (FoldingFeature) iterator.next();
                    if (feature != null) {
                        cFoldState = feature.getState();
                        break;
                    }
                }
            } catch (Throwable e) {
                cFoldState = null;
            }
            // Only a known fold state is printed, and it is always starred so a foldable stands
            // out in the report.
            if (cFoldState != null) {
                appendKeyValue(builder, "*fold", cFoldState, false, null);
            }
        }

        // The extension level is read a second time here so it is reported even for non-Activity
        // contexts. A value of 0, or a failure while reading it, omits the line.
        int wevel = 0;
        try {
            wevel = WindowSdkExtensions.getInstance().getExtensionVersion();
        } catch (Throwable e) {
        }
        if (wevel > 0) {
            appendKeyValue(builder, "wnd_sdk_ext_version", wevel, false, null);
        }

        // Both settings default to -1 when absent. user_rotation goes through rotationName so it
        // reads like the "rotation" line above.
        appendKeyValue(builder, "acce_rotation", Settings.System.getInt(resolver, Settings.System.ACCELEROMETER_ROTATION, -1), false, null);
        appendKeyValue(builder, "user_rotation", DeviceUtils.rotationName(Settings.System.getInt(resolver, Settings.System.USER_ROTATION, -1)), false, null);

        // density and scaled_density come from the same metrics snapshot as the "cur w/h" line.
        appendKeyValue(builder, "density", displayMetrics.density, false, null);
        appendKeyValue(builder, "scaled_density", displayMetrics.scaledDensity, false, null);

        // initial density is only reachable through the hidden window manager service
        Object windowManagerService = null;
        // The initial (factory) display density is reachable only through reflection on the hidden
        // WindowManagerGlobal. Any failure here leaves the service object null.
        try {
            windowManagerService = Class.forName("android.view.WindowManagerGlobal").getMethod("getWindowManagerService")
                    .invoke(null);
        } catch (Exception e) {
        }
        // Three outcomes are possible: -1 when the reflective call throws, 0 when no service
        // object was obtained, and otherwise the initial density of display 0.
        int defaultDensityDpi = -1;
        try {
            defaultDensityDpi = windowManagerService != null
                    ? ((Integer) windowManagerService.getClass().getMethod("getInitialDisplayDensity", int.class)
                    .invoke(windowManagerService, Integer.valueOf(0))).intValue() : 0;
        } catch (Exception e) {
        }
        appendKeyValue(builder, "default density_dpi", defaultDensityDpi, false, null);
        appendKeyValue(builder, "density_dpi", displayMetrics.densityDpi, false, null);
        appendKeyValue(builder, "pixel_format", defaultDisplay.getPixelFormat(), false, null);

        // Font scale is reported twice, from the current configuration (A) and from the system
        // setting (B). A NaN default marks a missing setting, so line B is then skipped.
        final Configuration currentConfig = context.getResources().getConfiguration();
        if (currentConfig != null) {
            appendKeyValue(builder, "font_scale(A:cur cfg)", currentConfig.fontScale, false, null);
            final float f1 = Settings.System.getFloat(resolver, Settings.System.FONT_SCALE, Float.NaN);
            if (!Float.isNaN(f1)) {
                appendKeyValue(builder, "font_scale(B:sys setting)", f1, false, null);
            }
            // The weight adjustment is read only on Android 12 and later. getInt without a default
            // throws when the setting is missing, and the catch then reports 0.
            if (AppWidgetUtils.isAndroid12Sdk()) {
                appendKeyValue(builder, "font_weight_adj(A:cur cfg)", ApiCompat.getFontWeightAdjustment(currentConfig), false, null);
                int fontWeightAdjustment = 0;
                try {
                    fontWeightAdjustment = Settings.Secure.getInt(context.getContentResolver(), "font_weight_adjustment");
                } catch (Throwable e) {
                }
                appendKeyValue(builder, "font_weight_adj(B:sys setting)", fontWeightAdjustment, false, null);
            }
        }
        // A stored value of 1 means color inversion is on. An absent setting defaults to 0 and so
        // reads as off.
        appendKeyValue(builder, "color_invert", 1 == Settings.Secure.getInt(context.getContentResolver(), "accessibility_display_inversion_enabled", 0), false, null);

        final ContentResolver grayscaleResolver = context.getContentResolver();
        // Grayscale is true only when the daltonizer is enabled and its mode equals 0, the mode
        // this line treats as grayscale. An absent mode defaults to -1 and never matches.
        appendKeyValue(builder, "color_grayscale", 1 == Settings.Secure.getInt(grayscaleResolver, "accessibility_display_daltonizer_enabled", 0) && 0 == Settings.Secure.getInt(grayscaleResolver, "accessibility_display_daltonizer", -1), false, null);

        // The night mode stays -1 when the manager is missing or throws, and the label is then
        // built by StringConcat.formatUnknown rather than one of the named modes.
        int sysNightMode = -1;
        try {
            final UiModeManager uiModeManager = (UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE);
            if (uiModeManager != null) {
                sysNightMode = uiModeManager.getNightMode();
            }
        } catch (Throwable e) {
        }
        appendKeyValue(builder, "sys_night_mode", (sysNightMode == UiModeManager.MODE_NIGHT_AUTO ? "AUTO" : (sysNightMode == UiModeManager.MODE_NIGHT_NO ? "NO" : (sysNightMode == UiModeManager.MODE_NIGHT_YES ? "YES" : (sysNightMode == UiModeManager.MODE_NIGHT_CUSTOM ? "CUSTOM" : StringConcat.formatUnknown(sysNightMode, "UNKNOWN(", ")"))))), false, null);
        // Only the night bits of uiMode are kept, so these labels describe the app's resolved
        // configuration rather than the system setting printed on the line above.
        final int uiModeNightMask = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        appendKeyValue(builder, "ui_night_mode", (uiModeNightMask == Configuration.UI_MODE_NIGHT_UNDEFINED ? "UNDEFINED" : (uiModeNightMask == Configuration.UI_MODE_NIGHT_NO ? "NO" : (uiModeNightMask == Configuration.UI_MODE_NIGHT_YES ? "YES" : StringConcat.formatUnknown(uiModeNightMask, "UNKNOWN(", ")")))), false, null);
        // The mode type falls back to UI_MODE_TYPE_NORMAL when the manager is missing or throws,
        // so the line then shows "NORMAL" instead of an error.
        int uiModeType;
        try {
            final UiModeManager uiModeManager = (UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE);
            if (uiModeManager != null) {
                uiModeType = uiModeManager.getCurrentModeType();
            } else {
                uiModeType = Configuration.UI_MODE_TYPE_NORMAL;
            }
        } catch (Throwable e) {
            uiModeType = Configuration.UI_MODE_TYPE_NORMAL;
        }
        appendKeyValue(builder, "ui_mode", (uiModeType == Configuration.UI_MODE_TYPE_UNDEFINED ? "UNDEFINED" : (uiModeType == Configuration.UI_MODE_TYPE_NORMAL ? "NORMAL" : (uiModeType == Configuration.UI_MODE_TYPE_DESK ? "DESK" : (uiModeType == Configuration.UI_MODE_TYPE_CAR ? "CAR" : (uiModeType == Configuration.UI_MODE_TYPE_TELEVISION ? "TELEVISION" : (uiModeType == Configuration.UI_MODE_TYPE_APPLIANCE ? "APPLIANCE" : (uiModeType == Configuration.UI_MODE_TYPE_WATCH ? "WATCH" : (uiModeType == Configuration.UI_MODE_TYPE_VR_HEADSET ? "VR_HEADSET" : StringConcat.formatUnknown(uiModeType, "UNKNOWN(", ")"))))))))), false, null);

        // The status bar height is converted to rounded dp and printed as, for example,
        // "status_bar_h:24dp$".
        appendJoinedValues(builder, "status_bar_h", DeviceUtils.pxToDpRounded(WindowCompat.getStatusBarHeight(context)), "dp");

        // With a navigation bar present, the section prints its width/height in dp, whether
        // gesture navigation is on, and the value of WindowCompat.isLargeScreenDevice under the
        // "navigation_bar_at_bottom" label.
        if (NavigationBarCheck.hasNavigationBar(context)) {
            int width;
            if (NavigationBarCheck.hasNavigationBar(context)) {
                final Resources resources = context.getResources();
                // The width comes from the framework dimen "navigation_bar_width" in the "android"
                // package. A missing identifier gives resource id 0 and therefore a width of 0.
                final Integer widthResId = SystemCompat.getIdentifier(resources, "navigation_bar_width", "dimen", "android");
                final int resId = widthResId == null ? 0 : widthResId;
                width = resId != 0 ? resources.getDimensionPixelSize(resId) : 0;
            } else {
                width = 0;
            }
            appendJoinedValues(builder, "navigation_bar_w/h", DeviceUtils.pxToDpRounded(width), '/', DeviceUtils.pxToDpRounded(NavigationBarCheck.getNavigationBarHeight(context)), "dp");
            appendKeyValue(builder, "navigation_gesture_mode", WindowCompat.isGestureNavigationEnabled(context), false, null);
            appendKeyValue(builder, "navigation_bar_at_bottom", WindowCompat.isLargeScreenDevice(context), false, null);
        } else {
            // Called with no values, appendJoinedValues produces an empty value, so the output
            // line is "*navigation_bar: no:$".
            appendJoinedValues(builder, "*navigation_bar: no");
        }
    }

    /**
     * Writes the notification section and then the system info section. The second part covers
     * build identity, vendor OS versions, locales, boot, memory, storage paths and volumes,
     * environment variables, persisted URI grants, developer options, SELinux, BusyBox/ToyBox,
     * root, Play services, power saving, lock screen and PiP/overlay support. The system info
     * section is written even when the notification manager is missing.
     */
    public static void appendDeviceReport(final Context context, final StringBuilder builder) {
        appendSectionHeader("notification info", builder);
        final NotificationManager manager = context.getSystemService(NotificationManager.class);
        // Without a NotificationManager a single starred line replaces every notification detail.
        if (null == manager) {
            builder.append("*no notification manager").append('$').append('\n');
        } else {
            // "user blocks noty" receives !enabled, and the helper stars true values. So "*user
            // blocks noty:T" appears exactly when notifications are off.
            final boolean enabled = NotificationHelper.areNotificationsEnabled(context);
            appendBoolWarnIfFalse(builder, "user blocks noty", !enabled);

            if (enabled) {
                LongList blockedChannels;
                // On API 26 and later, the ids of channels with IMPORTANCE_NONE are collected. An
                // empty collection is turned into null so that no blocked-channel lines are
                // written.
                if (Build.VERSION.SDK_INT >= 26) {
                    final NotificationManager channelManager =
                            (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                    blockedChannels = new LongList(0);
                    for (Object channelObj : channelManager.getNotificationChannels()) {
                        final NotificationChannel channel = ApiCompat.toNotificationChannel(channelObj);
                        if (channel.getImportance() == NotificationManager.IMPORTANCE_NONE) {
                            blockedChannels.add(channel.getId());
                        }
                    }
                    if (blockedChannels.size <= 0) {
                        blockedChannels = null;
                    }
                } else {
                    blockedChannels = null;
                }
                // Each blocked channel id becomes its own starred line, such as "*user blocks noty
                // channel:<id>$".
                if (null != blockedChannels) {
                    final StringListIterator iterator = new StringListIterator(blockedChannels);
                    while (iterator.hasNext()) {
                        appendComparable(builder, "*user blocks noty channel", (String) iterator.next());
                    }
                }
            }

            // 获取通知记录时，有可能崩溃
            StatusBarNotification[] activeNotifications;
            // A failed query is logged and treated like an empty list, so the per-notification
            // lines are skipped while channel reporting continues.
            try {
                activeNotifications = manager.getActiveNotifications();
            } catch (Exception e) {
                final BaseApplication unusedStats = BaseApplication.instance;
                Logger3.logError("getActiveNotifications", e);
                activeNotifications = null;
            }
            if (null != activeNotifications && activeNotifications.length > 0) {
                context.getPackageName();
                // Each active notification produces two lines. The first is "noty #<id>:<title>$",
                // and the second is an indented text line with group and channel details appended.
                for (StatusBarNotification statusBarNotification : activeNotifications) {
                    builder.append("noty #").append(statusBarNotification.getId()).append(':');

                    String content = null;
                    if (statusBarNotification.getNotification() != null && statusBarNotification.getNotification().extras != null && statusBarNotification.getNotification().extras.getCharSequence("android.title") != null) {
                        content = statusBarNotification.getNotification().extras.getCharSequence("android.title").toString();
                    }
                    content = null != content ? content : "";
                    // Titles longer than 32 characters keep their first 31 and gain an ellipsis,
                    // so the printed title is at most 32 characters long. For example, a
                    // 40-character title becomes 31 characters plus "…".
                    final int titleLength = 32;
                    builder.append(content.length() > titleLength ? content.substring(0, titleLength - 1).concat("\u2026") : content).append('$').append('\n');

                    builder.append("  ");
                    content = null;
                    if (statusBarNotification.getNotification() != null && statusBarNotification.getNotification().extras != null && statusBarNotification.getNotification().extras.getCharSequence("android.text") != null)
                        content = statusBarNotification.getNotification().extras.getCharSequence("android.text").toString();
                    content = null != content ? content : "";
                    // The body text uses the same rule with a limit of 16, so a 20-character text
                    // prints as its first 15 characters plus "…".
                    final int textLength = 16;
                    builder.append(content.length() > textLength ? content.substring(0, textLength - 1).concat("\u2026") : content);
                    // FLAG_GROUP_SUMMARY marks the summary notification of a bundle, and such
                    // notifications get ", group_summary".
                    if (statusBarNotification.getNotification() != null && (statusBarNotification.getNotification().flags & Notification.FLAG_GROUP_SUMMARY) != 0) {
                        builder.append(", group_summary");
                    }
                    // Grouped notifications print their group key in parentheses. A missing
                    // notification or key prints "null" there.
                    if (statusBarNotification.isGroup()) {
                        builder.append(", in_group(").append(statusBarNotification.getNotification() != null ? statusBarNotification.getNotification().getGroup() : null).append(')');
                    }
                    // Channel ids exist only from API 26, so on older releases the channel part is
                    // never added.
                    String channelId = null;
                    if (Build.VERSION.SDK_INT >= 26) {
                        channelId = statusBarNotification.getNotification() != null ? statusBarNotification.getNotification().getChannelId() : null;
                    }
                    if (null != channelId) {
                        builder.append(", channel(").append(channelId).append(')');
                    }
                    builder.append('$').append('\n');
                }
            }

            // Channel groups are listed only on API 28 and later, where isBlocked is also
            // available. A blocked group line starts with "*".
            if (Build.VERSION.SDK_INT >= 26) {
                if (Build.VERSION.SDK_INT > 27) {
                    final List<NotificationChannelGroup> channelGroups = manager.getNotificationChannelGroups();
                    if (null != channelGroups) {
                        for (NotificationChannelGroup notificationChannelGroup : channelGroups) {
                            builder.append((Build.VERSION.SDK_INT >= 28 && notificationChannelGroup.isBlocked()) ? "*" : "").append("group:").append(notificationChannelGroup.getId()).append('(').append(notificationChannelGroup.getName()).append(')');
                            builder.append('$').append('\n');
                        }
                    }
                }

                // Each channel line shows its id and name, its importance name, the enabled
                // sound/vibrate/led/badge/pass_dnd features, and a lock screen visibility when one
                // is set. For example: "*channel:x(X), IMPORTANCE_NONE, sound$".
                final List<NotificationChannel> notificationChannels = manager.getNotificationChannels();
                if (null != notificationChannels) {
                    for (Object channelObj : notificationChannels) {
                        final NotificationChannel channel = ApiCompat.toNotificationChannel(channelObj);

                        final int importance = channel.getImportance();
                        final String importanceName =
                                (importance == NotificationManager.IMPORTANCE_UNSPECIFIED
                                        ? "IMPORTANCE_UNSPECIFIED"
                                        : (importance == NotificationManager.IMPORTANCE_NONE
                                        ? "IMPORTANCE_NONE"
                                        : (importance == NotificationManager.IMPORTANCE_MIN
                                        ? "IMPORTANCE_MIN"
                                        : (importance == NotificationManager.IMPORTANCE_LOW
                                        ? "IMPORTANCE_LOW"
                                        : (importance == NotificationManager.IMPORTANCE_DEFAULT
                                        ? "IMPORTANCE_DEFAULT"
                                        : (importance == NotificationManager.IMPORTANCE_HIGH
                                        ? "IMPORTANCE_HIGH"
                                        : (importance == NotificationManager.IMPORTANCE_MAX
                                        ? "IMPORTANCE_MAX" : StringConcat.formatUnknown(importance, "IMPORTANCE_UNKNOWN(", ")"))))))));
                        // Only IMPORTANCE_NONE counts as blocked, which matches how blocked
                        // channels are found in the first notification block.
                        final boolean blocked = importance == NotificationManager.IMPORTANCE_NONE;

                        final boolean hasSound = channel.getSound() != null;
                        final boolean shouldVibrate = channel.shouldVibrate();
                        final boolean shouldShowLights = channel.shouldShowLights();
                        final boolean canBypassDnd = channel.canBypassDnd();
                        final boolean canShowBadge = channel.canShowBadge();

                        // VISIBILITY_NO_OVERRIDE comes from NotificationManager while the other
                        // three come from Notification. The lock screen part is appended only when
                        // the channel overrides the default.
                        final int lockscreenVisibility = channel.getLockscreenVisibility();
                        final String lockscreenVisibilityName =
                                (lockscreenVisibility == NotificationManager.VISIBILITY_NO_OVERRIDE
                                        ? "VISIBILITY_NO_OVERRIDE"
                                        : (lockscreenVisibility == Notification.VISIBILITY_SECRET
                                        ? "VISIBILITY_SECRET"
                                        : (lockscreenVisibility == Notification.VISIBILITY_PRIVATE
                                        ? "VISIBILITY_PRIVATE"
                                        : (lockscreenVisibility == Notification.VISIBILITY_PUBLIC
                                        ? "VISIBILITY_PUBLIC" : StringConcat.formatUnknown(lockscreenVisibility, "VISIBILITY_UNKNOWN(", ")")))));

                        builder.append(blocked ? "*" : "").append("channel:").append(channel.getId()).append('(').append(channel.getName()).append(')');
                        builder.append(", ").append(importanceName).append(hasSound ? ", sound" : "").append(shouldVibrate ? ", vibrate" : "").append(shouldShowLights ? ", led" : "").append(canShowBadge ? ", badge" : "").append(canBypassDnd ? ", pass_dnd" : "");
                        if (NotificationManager.VISIBILITY_NO_OVERRIDE != lockscreenVisibility) {
                            builder.append(", ")
                                    .append("lock screen ")
                                    .append(lockscreenVisibilityName);
                        }
                        builder.append('$').append('\n');
                    }
                }
            }
        }

        // Locale.US keeps the digits and separators fixed whatever the device locale. The trailing
        // Z appends the zone offset, such as +0100.
        final Format dateFmt = new SimpleDateFormat("yy/MM/dd HH:mm:ssZ", Locale.US);
        appendSectionHeader("system info", builder);
        appendComparable(builder, "manufacture", Build.MANUFACTURER);
        appendComparable(builder, "brand", Build.BRAND);
        appendComparable(builder, "device", Build.DEVICE);
        appendComparable(builder, "model", Build.MODEL);
        appendComparable(builder, "product", Build.PRODUCT);
        appendComparable(builder, "version.release", Build.VERSION.RELEASE);
        appendComparable(builder, "version.codename", Build.VERSION.CODENAME);
        appendComparable(builder, "build", Build.DISPLAY);
        appendComparable(builder, "security_patch", Build.VERSION.SECURITY_PATCH);

        // When a minor SDK version exists, the line is "major.minor". Otherwise it is the plain
        // SDK_INT.
        if (AppWidgetUtils.hasMinorSdkVersion()) {
            final int fullSdkVersion = SdkVersions.currentSdkVersion();
            appendJoinedValues(builder, "sdk_version", SdkVersions.getMajorSdkVersion(fullSdkVersion), ".", SdkVersions.getMinorSdkVersion(fullSdkVersion));
        } else {
            appendKeyValue(builder, "sdk_version", Build.VERSION.SDK_INT, false, null);
        }
        // PREVIEW_SDK_INT is non-zero only on preview builds. Because it is compared with 0, a
        // printed preview line is always starred.
        if (0 != Build.VERSION.PREVIEW_SDK_INT) {
            appendValueWarnIfDiffers(builder, "preview_sdk_version", Build.VERSION.PREVIEW_SDK_INT, 0);
        }

        // When a device reports both features, the label says "Android One".
        final boolean hasAndroidOne = AppWidgetUtils.hasAndroidOneFeature(context);
        final boolean hasGoExperience = AppWidgetUtils.hasGoExperience(context);
        if (hasAndroidOne || hasGoExperience) {
            appendKeyValue(builder, "*google_experience", hasAndroidOne ? "Android One" : "Android Go", false, null);
        }

        // The One UI version is printed starred only on devices that AppWidgetUtils detects as
        // Samsung.
        if (AppWidgetUtils.isSamsungDevice()) {
            appendKeyValue(builder, "*one_ui", AppWidgetUtils.getOneUiVersion(), false, null);
        }

        // The HyperOS line is printed only when its version name property is non-empty, as
        // "*hyper_os:<name>(<code>)". The MIUI line follows it on every MIUI device.
        if (AppWidgetUtils.isMiuiDevice()) {
            final LazyConfig deviceProps = LazyConfig.getInstance();
            // A null name means the property was not read yet, and "" means it was read and is
            // absent. The value is cached on the shared LazyConfig instance.
            if (deviceProps.hyperOsVersionName == null) {
                final String hyperOsName = SharedHelpers.getSystemProperty("ro.mi.os.version.name", null);
                deviceProps.hyperOsVersionName = hyperOsName == null ? "" : hyperOsName;
            }
            if (!deviceProps.hyperOsVersionName.isEmpty()) {
                final LazyConfig codeProps = LazyConfig.getInstance();
                // Integer.MIN_VALUE marks a code that has not been read yet. The read happens once
                // per LazyConfig instance.
                if (codeProps.hyperOsVersionCode == Integer.MIN_VALUE) {
                    codeProps.hyperOsVersionCode = SharedHelpers.getSystemPropertyInt("ro.mi.os.version.code");
                }
                appendJoinedValues(builder, "*hyper_os", deviceProps.hyperOsVersionName, '(', codeProps.hyperOsVersionCode, ')');
            }
            appendJoinedValues(builder, "*miui_os", AppWidgetUtils.getMiuiVersionName(), '(', AppWidgetUtils.getMiuiVersionCode(), ')');

            // Integer.MIN_VALUE stands for a missing or unreadable miui_optimization setting. Any
            // value other than MIN_VALUE or 0 means enabled right away.
            int optimizationValue;
            if (AppWidgetUtils.isMiuiDevice()) {
                try {
                    optimizationValue = Settings.Secure.getInt(context.getContentResolver(), "miui_optimization", Integer.MIN_VALUE);
                } catch (Exception e) {
                    optimizationValue = Integer.MIN_VALUE;
                }
            } else {
                optimizationValue = 0;
            }
            boolean miuiOptimization;
            // For missing or 0, the setting is read again, and only a missing result on MIUI 12 or
            // later counts as enabled. For example, 1 gives true, 0 gives false, and missing on
            // MIUI 11 gives false. The helper stars a true result.
            if (optimizationValue == Integer.MIN_VALUE || optimizationValue == 0) {
                int optimizationRecheck;
                if (AppWidgetUtils.isMiuiDevice()) {
                    try {
                        optimizationRecheck = Settings.Secure.getInt(context.getContentResolver(), "miui_optimization", Integer.MIN_VALUE);
                    } catch (Exception e) {
                        optimizationRecheck = Integer.MIN_VALUE;
                    }
                } else {
                    optimizationRecheck = 0;
                }
                // a missing setting counts as enabled from MIUI 12 on
                miuiOptimization = optimizationRecheck == Integer.MIN_VALUE && AppWidgetUtils.getMiuiVersionCode() >= 12;
            } else {
                miuiOptimization = true;
            }
            appendBoolWarnIfFalse(builder, "miui_optimization", miuiOptimization);
        }

        // The LineageOS SDK level is cached on LazyConfig, with MIN_VALUE meaning not read yet. A
        // value of 0 means the property is absent, and the line is then skipped.
        if (!DeviceVersionChecks.isSpecialDevice()) {
            final LazyConfig deviceProps = LazyConfig.getInstance();
            if (deviceProps.lineageSdkVersion == Integer.MIN_VALUE) {
                deviceProps.lineageSdkVersion = SharedHelpers.getSystemPropertyInt("ro.lineage.build.version.plat.sdk");
            }
            // A non-zero level prints as, for example, "*lineage_os:v9$".
            if (deviceProps.lineageSdkVersion != 0) {
                appendJoinedValues(builder, "*lineage_os", 'v', deviceProps.lineageSdkVersion);
            }
        }

        // lang(cur) is the locale of this context and lang(sys) the current system locale.
        // Different values show that an app-level locale is in effect.
        appendComparable(builder, "lang(cur)", HostWrapper.toLocaleTag(HostWrapper.getLocaleFromContext(context)));
        appendComparable(builder, "lang(sys)", HostWrapper.toLocaleTag(HostWrapper.getCurrentLocale()));

        // Every locale in the app resources' locale list is converted to a tag and printed as one
        // bracketed list, such as "[en-US, fr-FR]".
        final LocaleList list = SystemCompat.getAppResources().getConfiguration().getLocales();
        final int size = list.size();
        if (size > 0) {
            final String[] tags = new String[size];
            for (int locIndex = 0; locIndex < size; ++locIndex) {
                tags[locIndex] = HostWrapper.toLocaleTag(list.get(locIndex));
            }
            appendComparable(builder, "lang(all_sys)", Arrays.toString(tags));
        }

        // boot_cnt prints whatever AppWidgetUtils.getBootCount returns for this context.
        appendKeyValue(builder, "boot_cnt", AppWidgetUtils.getBootCount(context), false, null);
        // The boot moment is derived as the current wall time minus the time elapsed since boot.
        // For example, a current time T and 3,600,000 ms since boot give T minus one hour.
        appendComparable(builder, "last_boot", dateFmt.format(Long.valueOf(System.currentTimeMillis() - SystemClock.elapsedRealtime())));

        final ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (null != activityManager) {
            final ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            activityManager.getMemoryInfo(memoryInfo);
            // The 1 GB limit is decimal, 1,000,000,000 bytes. The line is starred when the system
            // reports low memory or the total is below that limit, and "/Less1GB" is added in the
            // second case.
            final boolean less1G = memoryInfo.totalMem < 1000000000L;
            appendJoinedValues(builder, memoryInfo.lowMemory || less1G ? "*mem" : "mem", MiscUtils.formatFileSize(2, memoryInfo.availMem, false), '/', MiscUtils.formatFileSize(2, memoryInfo.totalMem, false), less1G ? "/Less1GB, " : ", ", "low_threashold/", MiscUtils.formatFileSize(2, memoryInfo.threshold, false), memoryInfo.lowMemory ? ", cur_is_low" : "");
            appendBoolWarnIfFalse(builder, "low_ram_device", CommonUtils2.isLowRamDevice(context));
        }

        appendKeyValue(builder, "cpus", Runtime.getRuntime().availableProcessors(), false, null);
        // Reports whether StorageUtils grants external storage access to the CoreApplication
        // instance, not to the passed context.
        appendKeyValue(builder, "external storage mgr", StorageUtils.canAccessExternalStorage(CoreApplication.instance), false, null);

        File externalStorageDirectory;
        try {
            externalStorageDirectory = Environment.getExternalStorageDirectory();
        } catch (Throwable e) {
            externalStorageDirectory = null;
        }
        {
            // The path is starred when it is an emulated path for a user other than 0.
            // substring(18) skips the 18 characters of "/storage/emulated/". For example,
            // "/storage/emulated/10" yields "10" and is starred.
            final String extStrPath = null == externalStorageDirectory ? null : externalStorageDirectory.getPath();
            builder.append(null != extStrPath && extStrPath.startsWith("/storage/emulated/") && !"0".equals(extStrPath.substring(18)) ? "*" : "");
        }
        builder.append("external storage path:");
        appendFilePath(context, builder, externalStorageDirectory);
        builder.append('$').append('\n');
        String externalStorageState;
        try {
            externalStorageState = Environment.getExternalStorageState();
        } catch (Throwable e) {
            externalStorageState = "unknown";
        }
        appendComparable(builder, "external storage mount", externalStorageState);

        // The removable flag is kept because it later decides which total is shown in parentheses
        // for the external storage.
        final boolean externalRemovable = Environment.isExternalStorageRemovable();
        appendKeyValue(builder, "external storage removable", externalRemovable, false, null);
        boolean externalEmulated;
        try {
            externalEmulated = Environment.isExternalStorageEmulated();
        } catch (Throwable e) {
            externalEmulated = false;
        }
        appendKeyValue(builder, "external storage emulated", externalEmulated, false, null);

        // Total bytes come from UiUtils.getTotalSpaceBytes, and available bytes are
        // availableBlocks times blockSize. Any StatFs failure drops the remaining lines of this
        // block without a trace.
        if (null != externalStorageDirectory) {
            try {
                final StatFs externalFs = new StatFs(externalStorageDirectory.getPath());
                final long externalBlockSize = externalFs.getBlockSize();
                final long externalAvailBlocks = externalFs.getAvailableBlocks();
                builder.append("external storage total:").append(UiUtils.getTotalSpaceBytes(externalFs));
                // On API 26 and later with emulated storage, the parenthetical size uses the byte
                // total when storage is removable and UiUtils.getTotalSpace otherwise.
                if (Build.VERSION.SDK_INT >= 26) {
                    boolean emulatedNow;
                    try {
                        emulatedNow = Environment.isExternalStorageEmulated();
                    } catch (Throwable e) {
                        emulatedNow = false;
                    }
                    if (emulatedNow) {
                        builder.append("(").append(MiscUtils.formatFileSize(1, externalRemovable ? UiUtils.getTotalSpaceBytes(externalFs) : UiUtils.getTotalSpace(externalFs), false)).append(")");
                    }
                }
                builder.append('$').append('\n');
                appendKeyValue(builder, "external storage avail", externalAvailBlocks * externalBlockSize, false, null);
            } catch (Exception e) {
            }
        }
        try {
            // getExternalFilesDirs can contain null entries for unavailable volumes. Those are
            // skipped, and every other directory gets its own external files block.
            final File[] externalFilesDirs = context.getExternalFilesDirs(null);
            if (null != externalFilesDirs) {
                for (File dir : externalFilesDirs) {
                    if (null != dir) {
                        appendFilesDirInfo(context, false, builder, dir);
                    }
                }
            }
        } catch (Throwable e) {
        }

        // findMountEntry returns either null, printed as "asec:null", or a pair holding a Boolean
        // "defined" flag and a path. The path is printed only when the flag is true.
        final Object[] asecInfoArray = StorageUtils.findMountEntry();
        if (null == asecInfoArray) {
            appendComparable(builder, "asec", null);
        } else {
            final boolean asecDefined = (Boolean) asecInfoArray[0];
            final String asecPath = (String) asecInfoArray[1];

            appendBoolWarnIfFalse(builder, "asec defined", asecDefined);
            if (asecDefined) {
                appendComparable(builder, "asec path", asecPath);
            }
        }

        // Both adoptable-storage properties are read as booleans and starred when true.
        appendBoolWarnIfFalse(builder, "adoptable_has", SharedHelpers.getSystemPropertyBoolean("vold.has_adoptable"));
        appendBoolWarnIfFalse(builder, "adoptable_force", SharedHelpers.getSystemPropertyBoolean("persist.fw.force_adoptable"));
        // initSystemProperties must run first so that CommonUtils.getStringMethod is set. When the
        // method is still null or invoking it fails, the property counts as empty and no line is
        // written.
        CommonUtils.initSystemProperties();
        final Method getPropertyMethod = CommonUtils.getStringMethod;
        String adoptableProp;
        if (getPropertyMethod != null) {
            try {
                adoptableProp = (String) getPropertyMethod.invoke(null, "persist.sys.adoptable");
            } catch (Exception e) {
                adoptableProp = null;
            }
        } else {
            adoptableProp = null;
        }
        if (!TextUtils.isEmpty(adoptableProp)) {
            appendComparable(builder, "*adoptable_prop", adoptableProp);
        }

        final Method unusedReflectedMethod = StorageReflection.reflectedMethod;
        // The device counts as encrypted when ro.crypto.state equals "encrypted" ignoring case.
        // The crypto type is then lowercased with Locale.US so that the output does not depend on
        // the device locale.
        final boolean encrypted = "encrypted".equalsIgnoreCase(SharedHelpers.getSystemProperty("ro.crypto.state", ""));
        appendKeyValue(builder, "device_encrypted", encrypted, false, null);
        if (encrypted) {
            appendComparable(builder, "encrypted_type", !"encrypted".equalsIgnoreCase(SharedHelpers.getSystemProperty("ro.crypto.state", ""))
                    ? null
                    : SharedHelpers.getSystemProperty("ro.crypto.type", "").toLowerCase(Locale.US));
        }

        appendKeyValue(builder, "primary_physical", SharedHelpers.getSystemPropertyBoolean("ro.vold.primary_physical"), false, null);

        // Removable paths are preferred. When there are none, the single secondary path is tried,
        // and when that is also missing nothing is printed.
        String[] secondaryStoragePaths = StorageUtils.getRemovableStoragePaths();
        if (secondaryStoragePaths == null) {
            final String primaryPath = StorageUtils.getSecondaryStoragePath(false);
            secondaryStoragePaths = primaryPath != null ? new String[]{primaryPath} : null;
        }
        // The index counts every entry, including empty ones that are skipped. For example, with
        // three paths where the second is empty, the labels are "(1/3)" and "(3/3)".
        if (null != secondaryStoragePaths && secondaryStoragePaths.length > 0) {
            final int totalCount = secondaryStoragePaths.length;
            int tmpIndex = 0;
            for (String secondaryStoragePath : secondaryStoragePaths) {
                ++tmpIndex;
                if (!TextUtils.isEmpty(secondaryStoragePath)) {
                    appendStoragePathInfo(context, secondaryStoragePath, "2nd external storage(" + tmpIndex + "/" + totalCount + ")", builder);
                }
            }
        }

        // Internal storage is reported from the system data directory and then from this app's
        // files directory. The second one uses the same block format as the external files
        // directories.
        appendStoragePathInfo(context, Environment.getDataDirectory().getPath(), "internal storage", builder);
        try {
            final File internalFilesDir = context.getFilesDir();
            if (null != internalFilesDir) {
                appendFilesDirInfo(context, true, builder, internalFilesDir);
            }
        } catch (Throwable e) {
        }

        // Hidden VolumeInfo and DiskInfo data is read through StorageVolumes. Each volume line
        // holds the id, the path with optional filesystem UUID and disk id, the state, the type,
        // primary and visible flags, free/total bytes, and a description.
        final StorageManager storageManager = (StorageManager) context.getSystemService(Context.STORAGE_SERVICE);
        if (null != storageManager) {
            for (VolumeInfo volumeInfo : StorageVolumes.getVolumes(storageManager)) {
                final File volumePath = volumeInfo.getPath();
                final String volumeId = volumeInfo.getId();
                // Emulated volumes of a user other than 0 are starred. substring(9) skips the 9
                // characters of "emulated;", so "emulated;10" yields "10" and is starred.
                builder.append(volumeId.startsWith("emulated;") && !"0".equals(volumeId.substring(9)) ? "*" : "").append("volume id:").append(volumeInfo.getId());
                builder.append('(').append(volumePath);
                if (!TextUtils.isEmpty(volumeInfo.getFsUuid())) {
                    builder.append('|').append(volumeInfo.getFsUuid());
                }
                if (!TextUtils.isEmpty(volumeInfo.getDiskId())) {
                    builder.append('|').append(volumeInfo.getDiskId());
                }
                builder.append(')').append(',');
                final int state = volumeInfo.getState();
                // Any state outside the nine listed constants prints "STATE_UNKNOWN".
                builder.append(state == VolumeInfo.STATE_UNMOUNTED ? "STATE_UNMOUNTED" : (state == VolumeInfo.STATE_CHECKING ? "STATE_CHECKING" : (state == VolumeInfo.STATE_MOUNTED ? "STATE_MOUNTED" : (state == VolumeInfo.STATE_MOUNTED_READ_ONLY ? "STATE_MOUNTED_READ_ONLY" : (state == VolumeInfo.STATE_FORMATTING ? "STATE_FORMATTING" : (state == VolumeInfo.STATE_EJECTING ? "STATE_EJECTING" : (state == VolumeInfo.STATE_UNMOUNTABLE ? "STATE_UNMOUNTABLE" : (state == VolumeInfo.STATE_REMOVED ? "STATE_REMOVED" : (state == VolumeInfo.STATE_BAD_REMOVAL ? "STATE_BAD_REMOVAL" : "STATE_UNKNOWN"))))))))).append(',');
                final int type = volumeInfo.getType();
                builder.append((type == VolumeInfo.TYPE_PUBLIC ? "TYPE_PUBLIC" : (type == VolumeInfo.TYPE_PRIVATE ? "TYPE_PRIVATE" : (type == VolumeInfo.TYPE_EMULATED ? "TYPE_EMULATED" : (type == VolumeInfo.TYPE_ASEC ? "TYPE_ASEC" : (type == VolumeInfo.TYPE_OBB ? "TYPE_OBB" : "TYPE_UNKNOWN"))))));
                // A primary physical volume is labeled only PRIMARY_PHYSICAL, and PRIMARY is used
                // for the other primary volumes.
                if (volumeInfo.isPrimaryPhysical()) {
                    builder.append(',').append("PRIMARY_PHYSICAL");
                } else if (volumeInfo.isPrimary()) {
                    builder.append(',').append("PRIMARY");
                }

                if (volumeInfo.isVisible()) {
                    builder.append(',').append("VISIBLE");
                }
                if (null != volumePath) {
                    // Free and total are raw bytes from the File API. On API 26 and later, the
                    // value WidgetUtils.nextCacheCapacity derives from the total is added in
                    // formatted form.
                    builder.append(',').append(volumePath.getFreeSpace()).append('/').append(volumePath.getTotalSpace());
                    if (Build.VERSION.SDK_INT >= 26) {
                        builder.append("(").append(MiscUtils.formatFileSize(1, WidgetUtils.nextCacheCapacity(volumePath.getTotalSpace()), false)).append(")");
                    }
                }
                final String description = StorageVolumes.getVolumeDescription(storageManager, volumeInfo);
                if (null != description) {
                    builder.append(',').append(description);
                }
                builder.append('$').append('\n');
            }

            // Each disk line lists its id, its description, any SD/USB/ADOPTABLE/DEFAULT_PRIMARY
            // flags, and its raw size field.
            for (DiskInfo diskInfo : StorageVolumes.getDisks(storageManager)) {
                builder.append("disk id:").append(diskInfo.getId()).append('(').append(diskInfo.getDescription()).append(')');
                if (diskInfo.isSd()) {
                    builder.append(',').append("SD");
                }
                if (diskInfo.isUsb()) {
                    builder.append(',').append("USB");
                }
                if (diskInfo.isAdoptable()) {
                    builder.append(',').append("ADOPTABLE");
                }
                if (diskInfo.isDefaultPrimary()) {
                    builder.append(',').append("DEFAULT_PRIMARY");
                }
                builder.append(',').append(diskInfo.size);
                builder.append('$').append('\n');
            }
        }

        // Public StorageVolume entries follow the hidden ones. The uuid may print as "null", and
        // the state string comes straight from the platform.
        final StorageManager volumeStorageManager = (StorageManager) context.getSystemService(Context.STORAGE_SERVICE);
        if (null != volumeStorageManager) {
            final List<StorageVolume> volumeList = volumeStorageManager.getStorageVolumes();
            for (StorageVolume storageVolume : volumeList) {
                builder.append("storage volume uuid:").append(storageVolume.getUuid()).append('(').append(storageVolume.getState()).append(')');
                if (storageVolume.isPrimary()) {
                    builder.append(',').append("PRIMARY");
                }
                if (storageVolume.isEmulated()) {
                    builder.append(',').append("EMULATED");
                }
                if (storageVolume.isRemovable()) {
                    builder.append(',').append("REMOVABLE");
                }
                final String description = storageVolume.getDescription(context);
                if (null != description) {
                    builder.append(',').append(description);
                }
                builder.append('$').append('\n');
            }
        }

        // Each variable prints "null" when it is unset, because appendComparable maps null to that
        // word.
        appendComparable(builder, "env android root", System.getenv("ANDROID_ROOT"));
        appendComparable(builder, "env external storage", System.getenv("EXTERNAL_STORAGE"));
        appendComparable(builder, "env secondary storage", System.getenv("SECONDARY_STORAGE"));

        // When any persisted URI grants exist, the count is printed first. Each grant then becomes
        // a line such as "<uri>:rw, <time>$", where r and w appear only for granted modes.
        final List<UriPermission> uriPermissions = context.getContentResolver().getPersistedUriPermissions();
        if (uriPermissions.size() > 0) {
            appendKeyValue(builder, "granted uri access permissions", uriPermissions.size(), false, null);
            for (UriPermission uriPermission : uriPermissions) {
                appendJoinedValues(builder, uriPermission.getUri().toString(), uriPermission.isReadPermission() ? "r" : "", uriPermission.isWritePermission() ? "w" : "", ", ", dateFmt.format(Long.valueOf(uriPermission.getPersistedTime())));
            }
        }

        // Developer option lines are written inside the system info section, directly before the
        // SELinux line.
        appendDeveloperOptions(context, builder);
        appendKeyValue(builder, "SELinux enforcing", PreferenceItem.isSelinuxEnforcing(), false, null);

        // The BusyBox check and the version command both run while holding the RootChecker class
        // lock. The version is printed as "no" when the binary is absent, "err" when the command
        // gives no output, and "unknown" when the first line has fewer than two tokens.
        boolean busyboxExists;
        synchronized (RootChecker.class) {
            busyboxExists = false;
            try {
                final String busyboxPath = (new String[]{"/system/xbin/busybox"})[0];
                if (new File(busyboxPath).exists()) {
                    busyboxExists = true;
                }
            } catch (Exception e) {
            }
        }
        final String busyboxVerInfo;
        if (busyboxExists) {
            synchronized (RootChecker.class) {
                ArrayList<String> busyboxVersionCmdResult = Base642.collect(ToolVersionCommand.BUSYBOX_VERSION.command);
                if (null != busyboxVersionCmdResult && busyboxVersionCmdResult.size() == 0) {
                    busyboxVersionCmdResult = null;
                }

                if (null == busyboxVersionCmdResult) {
                    busyboxVerInfo = "err";
                } else {
                    // The second whitespace-separated token of the first output line is taken as
                    // the version. For example, "BusyBox v1.36 ..." yields "v1.36".
                    String[] tmpVerInfo = busyboxVersionCmdResult.get(0).split("\\s+");
                    if (null == tmpVerInfo || tmpVerInfo.length < 2) {
                        busyboxVerInfo = "unknown";
                    } else {
                        busyboxVerInfo = tmpVerInfo[1];
                    }
                }
            }
        } else {
            busyboxVerInfo = "no";
        }
        appendComparable(builder, "BusyBox", busyboxVerInfo);

        boolean toyboxExists;
        synchronized (RootChecker.class) {
            toyboxExists = false;
            try {
                final String toyboxPath = (new String[]{"/system/bin/toybox"})[0];
                if (new File(toyboxPath).exists()) {
                    toyboxExists = true;
                }
            } catch (Exception e) {
            }
        }
        final String toyboxVerInfo;
        if (toyboxExists) {
            synchronized (RootChecker.class) {
                ArrayList<String> toyboxVersionCmdResult = Base642.collect(ToolVersionCommand.TOYBOX_VERSION.command);
                if (null != toyboxVersionCmdResult && toyboxVersionCmdResult.size() == 0) {
                    toyboxVersionCmdResult = null;
                }
                if (null == toyboxVersionCmdResult) {
                    toyboxVerInfo = "err";
                } else {
                    // Unlike BusyBox, ToyBox reports its entire first output line unparsed.
                    toyboxVerInfo = toyboxVersionCmdResult.get(0);
                }
            }
        } else {
            toyboxVerInfo = "no";
        }
        appendComparable(builder, "ToyBox", toyboxVerInfo);

        // isRooted feeds the helper that stars true values, so a rooted device prints "*rooted:T".
        appendBoolWarnIfFalse(builder, "rooted", PreferenceItem.isRooted());

        // A null version info prints "*google play services:not installed". Otherwise the first
        // element is the name and the second goes in parentheses.
        final Object[] verInfoArray = PlayServicesInfo.getVersionInfo(context);
        builder.append(null == verInfoArray ? "*" : "").append("google play services:");
        if (null == verInfoArray) {
            builder.append("not installed");
        } else {
            final String name = (String) verInfoArray[0];
            builder.append(name).append('(').append(verInfoArray[1]).append(')');
        }

        // The flag starts as unavailable, so both a non-zero availability result and any exception
        // append ", not available".
        boolean gmsUnavailable = true;
        try {
            final int avResult = GoogleApiAvailabilityLight.getInstance().isGooglePlayServicesAvailable(context, GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE);
            gmsUnavailable = avResult != 0;
        } catch (Throwable e) {
        }
        if (gmsUnavailable) {
            builder.append(", ").append("not available");
        }
        builder.append('$').append('\n');

        final String vendingVerName;
        // The Play Store package is looked up directly. A missing package stars the line with "not
        // installed", and a null versionName prints as empty.
        final PackageInfo vendingPkgInfo = PackageUtils.getInstalledPackageInfoCompat(PackageUtils.getPackageManagerFor(context), "com.android.vending", PackageUtils.extraFlagsMask);
        if (null != vendingPkgInfo) {
            vendingVerName = null == vendingPkgInfo.versionName ? "" : vendingPkgInfo.versionName;
        } else {
            vendingVerName = null;
        }
        builder.append(null == vendingVerName ? "*" : "").append("google play:").append((null == vendingVerName ? "not installed" : vendingVerName)).append('$').append('\n');

        // powerManager can be null only when isPowerSaveMode stays false, so the location query
        // below never runs on a null manager.
        boolean isPowerSaveMode = false;
        final PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        if (null != powerManager) {
            isPowerSaveMode = powerManager.isPowerSaveMode();
            appendBoolWarnIfFalse(builder, "power saver on", isPowerSaveMode);
        }
        // On API 28 and later with power saver on, the location mode is named by
        // describeLocationPowerSaveMode. Any mode other than 0 is starred.
        if (Build.VERSION.SDK_INT >= 28 && isPowerSaveMode) {
            final int locationPowerSaveMode = powerManager.getLocationPowerSaveMode();
            builder.append(locationPowerSaveMode != 0 ? "*" : "").append("loc mode when power saver on:").append(describeLocationPowerSaveMode(locationPowerSaveMode)).append('$').append('\n');
        }

        appendLockScreenInfo(context, builder);
        // appendBoolWarnIfTrue stars false values, so a device without PiP prints "*support
        // pip:F".
        appendBoolWarnIfTrue(builder, "support pip", GlanceUtilsKt.hasPictureInPictureFeature(context));
        // Before Android 10 overlay support is reported as always true. From Android 10 it is true
        // unless the device is flagged as low-RAM.
        appendBoolWarnIfTrue(builder, "support sys_alert", AppWidgetUtils.isAndroid10OrLater() ? !CommonUtils2.isLowRamDevice(context) : true);
    }

    /**
     * Writes "path", "total", "avail" and optionally "removable" lines, each prefixed with
     * "internal " or "external ". The total is raw bytes, with a formatted size in parentheses on
     * API 26 and later.
     */
    public static void appendFilesDirInfo(final Context context, final boolean internal, final StringBuilder builder, final File externalFilesDir) {
        // removable stays null when the query throws, and in that case the removable line is
        // omitted.
        Boolean removable = null;
        try {
            removable = Environment.isExternalStorageRemovable(externalFilesDir);
        } catch (Exception e) {
        }

        final String type = internal ? "internal " : "external ";
        builder.append(type).append("files path:");
        appendFilePath(context, builder, externalFilesDir);
        builder.append('$').append('\n');

        // The parenthetical applies WidgetUtils.nextCacheCapacity to the total unless the
        // directory is known to be removable. A removable directory shows its plain total instead.
        builder.append(type).append("files total:").append(externalFilesDir.getTotalSpace());
        if (Build.VERSION.SDK_INT >= 26) {
            long cCap = externalFilesDir.getTotalSpace();
            builder.append("(").append(MiscUtils.formatFileSize(1, (removable == null || !removable) ? WidgetUtils.nextCacheCapacity(cCap) : cCap, false)).append(")");
        }
        builder.append('$').append('\n');
        builder.append(type).append("files avail:").append(externalFilesDir.getFreeSpace()).append('$')
                .append('\n');

        // Only a known removable state is printed, as T or F.
        if (null != removable) {
            builder.append(type).append("files removable:").append(removable).append('$').append('\n');
        }
    }

    /**
     * Each setting line is starred only when developer options are on and the setting departs from
     * its normal value. The developer options line itself is starred whenever they are enabled.
     */
    public static void appendDeveloperOptions(final Context context, final StringBuilder stringBuilder) {
        boolean developerOpenEnabled = false;
        try {
            final ContentResolver resolver = context.getContentResolver();
            developerOpenEnabled = 0 != Settings.Global.getInt(resolver, Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0);
        } catch (Exception e) {
        }
        appendBoolWarnIfFalse(stringBuilder, "developer options", developerOpenEnabled);

        boolean dontKeepActivity = false;
        try {
            final ContentResolver resolver = context.getContentResolver();
            dontKeepActivity = 0 != Settings.Global.getInt(resolver, Settings.Global.ALWAYS_FINISH_ACTIVITIES, 0);
        } catch (Exception e) {
        }
        // "don't keep activities" prints the raw boolean (true/false), not T/F, because it is
        // appended directly instead of through appendKeyValue.
        stringBuilder.append(developerOpenEnabled && dontKeepActivity ? "*" : "").append("don't keep activities:").append(dontKeepActivity).append('$').append('\n');

        // The process limit is read reflectively through ActivityManagerNative. MIN_VALUE means it
        // could not be read and prints "not defined", -1 prints "standard", and zero or more
        // prints the number.
        int bkLimit = Integer.MIN_VALUE;
        try {
            Object bkLimitObj = null;
            try {
                final Class<?> amClass = Class.forName("android.app.ActivityManagerNative");
                final Method getDefaultMethod = amClass.getMethod("getDefault");
                bkLimitObj = getDefaultMethod.invoke(null);
            } catch (Exception e) {
            }
            if (bkLimitObj != null) {
                final Class<?> amClass = bkLimitObj.getClass();
                final Method getProcessLimitMethod = amClass.getMethod("getProcessLimit");
                final Integer bkLimitInt = (Integer) getProcessLimitMethod.invoke(bkLimitObj);
                if (null != bkLimitInt) {
                    bkLimit = bkLimitInt;
                }
            }
        } catch (Exception e) {
        }
        // The star condition only excludes -1. With developer options on, an unreadable limit is
        // therefore starred as well.
        stringBuilder.append(developerOpenEnabled && bkLimit != -1 ? "*" : "").append("background process limit:").append(bkLimit >= 0 ? (Object) bkLimit : (bkLimit == Integer.MIN_VALUE ? "not defined" : (bkLimit == -1 ? "standard" : (Object) bkLimit))).append('$').append('\n');

        // The force GPU rendering flag is read from the persist.sys.ui.hw system property.
        final boolean forceHw = SharedHelpers.getSystemPropertyBoolean("persist.sys.ui.hw");
        stringBuilder.append(developerOpenEnabled && forceHw ? "*" : "").append("force GPU rendering:").append(forceHw);
        stringBuilder.append('$').append('\n');

        final boolean forceAllowOnExternal = Utils2.isForceAllowOnExternal(context);
        stringBuilder.append(developerOpenEnabled && forceAllowOnExternal ? "*" : "").append("force allow apps on external:").append(forceAllowOnExternal).append('$').append('\n');

        // Background activity starts are reported only from Android 10. A missing or unreadable
        // setting counts as false.
        if (AppWidgetUtils.isAndroid10OrLater()) {
            boolean startBgActivityEnabled;
            if (AppWidgetUtils.isAndroid10OrLater()) {
                try {
                    startBgActivityEnabled = 0 != Settings.Global.getInt(context.getContentResolver(), "background_activity_starts_enabled", 0);
                } catch (Exception e) {
                    startBgActivityEnabled = false;
                }
            } else {
                startBgActivityEnabled = true;
            }
            stringBuilder.append(developerOpenEnabled && startBgActivityEnabled ? "*" : "").append("allow background activity starts:").append(startBgActivityEnabled).append('$').append('\n');
        }

        // On MIUI, both the existence and the value of miui_optimization are reported. Missing
        // prints "not exist". The line is starred when developer options are on and the setting is
        // missing or enabled.
        if (AppWidgetUtils.isMiuiDevice()) {
            int optimizationValue;
            if (AppWidgetUtils.isMiuiDevice()) {
                optimizationValue = Integer.MIN_VALUE;
                try {
                    optimizationValue = Settings.Secure.getInt(context.getContentResolver(), "miui_optimization", Integer.MIN_VALUE);
                } catch (Exception e) {
                }
            } else {
                optimizationValue = 0;
            }
            final boolean miuiOptimizationExists = optimizationValue != Integer.MIN_VALUE;
            int optimizationRecheck;
            if (AppWidgetUtils.isMiuiDevice()) {
                optimizationRecheck = Integer.MIN_VALUE;
                try {
                    optimizationRecheck = Settings.Secure.getInt(context.getContentResolver(), "miui_optimization", Integer.MIN_VALUE);
                } catch (Exception e) {
                }
            } else {
                optimizationRecheck = 0;
            }
            // Only a present, non-zero value counts as enabled. For example, a stored 1 prints
            // "true" and a stored 0 prints "false".
            final boolean miuiOptimization = optimizationRecheck != Integer.MIN_VALUE && optimizationRecheck != 0;
            stringBuilder.append(developerOpenEnabled && (!miuiOptimizationExists || miuiOptimization) ? "*" : "").append("turn on MIUI optimization:");
            if (miuiOptimizationExists) {
                stringBuilder.append(miuiOptimization);
            } else {
                stringBuilder.append("not exist");
            }
            stringBuilder.append('$').append('\n');
        }
    }

    /**
     * Returns a standalone text dump of the app's internal storage root and then of each
     * app-specific external root. Each dump starts with a header line carrying the absolute path
     * and the formatted total size. Any throwable replaces the whole result with a failure
     * message, so a partial log is never returned.
     */
    public static String getAppStorageLog(final Context context) {
        // The app root is taken as the parent of the cache directory. When there is no parent, a
        // fixed message is returned.
        final File appRootDir = context.getCacheDir().getParentFile();
        if (null == appRootDir) {
            return "no app storage info";
        }
        try {
            final StringBuilder titleBuilder = new StringBuilder();
            titleBuilder.append("=== storage log - ").append(appRootDir.getAbsolutePath()).append(' ').append(MiscUtils.formatFileSize(2, AppHelpers.calculateFolderSize(appRootDir), false)).append(" ===").append('\n');
            appendDirectoryTree(appRootDir, 0, titleBuilder);

            final File unusedExternalRoot = StorageDirs.externalRoot;
            final File[] externalFilesDirs = context.getExternalFilesDirs(null);
            if (null != externalFilesDirs) {
                for (int index = 0; index < externalFilesDirs.length; ++index) {
                    // entries are null for volumes that are currently unavailable
                    externalFilesDirs[index] = externalFilesDirs[index] == null ? null : externalFilesDirs[index].getParentFile();
                }

                // Entries were replaced in place with their parents, and null entries are skipped,
                // so each available external volume gets one header and tree.
                for (File extFileDir : externalFilesDirs) {
                    if (null == extFileDir) {
                        continue;
                    }
                    titleBuilder.append('\n').append("=== storage log - ").append(extFileDir.getAbsolutePath()).append(' ').append(MiscUtils.formatFileSize(2, AppHelpers.calculateFolderSize(extFileDir), false)).append(" ===")
                            .append('\n');
                    appendDirectoryTree(extFileDir, 0, titleBuilder);
                }
            }
            return titleBuilder.toString();
        } catch (Throwable e) {
            return "failed to get the app storage info, " + e;
        }
    }

    /**
     * Writes the package section. It covers identity and SDK levels, hidden-API access, build and
     * install times, clone and system-app detection, APK paths, memory use, a derived signature
     * token, session stats, installer and referrer, permissions and app-op states, storage-engine
     * errors, power and standby state, and ad consent when the app is not unlocked.
     */
    public static void appendPackageInfo(final Context context, final String versionName, final String versionCode, final StringBuilder builder, final String extraInfo) {
        appendSectionHeader("package info", builder);
        final Format dateFmt = new SimpleDateFormat("yy/MM/dd HH:mm:ssZ", Locale.US);
        final ApplicationInfo applicationInfo = context.getApplicationInfo();
        appendComparable(builder, "pkg", context.getPackageName());
        appendJoinedValues(builder, "version", versionName, '(', versionCode, ')');
        appendKeyValue(builder, "min_sdk", AppInfoUtils.getMinSdkVersion(context), false, null);
        final int targetSdk = AppInfoUtils.getTargetSdkVersion(context);
        appendKeyValue(builder, "target_sdk", targetSdk, false, null);

        // ensureInitialized must run before both flags are read. The line is unstarred only when
        // both are true, for example "call_dark_api:T/T".
        DarkApiCheck.ensureInitialized();
        final boolean exemptionDone = DarkApiCheck.accessAllowed.get();
        final boolean hiddenApiAllowed = DarkApiCheck.isCallAllowed();
        builder.append(exemptionDone && hiddenApiAllowed ? "" : "*").append("call_dark_api:").append(exemptionDone ? 'T' : 'F').append('/').append(hiddenApiAllowed ? 'T' : 'F').append('$').append('\n');
        appendComparable(builder, "now", dateFmt.format(Long.valueOf(System.currentTimeMillis())));

        final Method unusedCachedMethod = PackageUtils.cachedMethod;
        // The build time is the timestamp of an APK entry whose name comes from Hashing.decode. It
        // is -1 when the entry is missing, and 0 when the name is null or reading the APK fails.
        long buildTime;
        try {
            final String entryName = Hashing.decode("Mw0CGBICFmMFCxk", "PackageManager");
            if (entryName != null) {
                final JarFile apkFile = new JarFile(context.getPackageCodePath());
                final JarEntry entry = apkFile.getJarEntry(entryName);
                buildTime = -1L;
                if (entry != null) {
                    final long time = entry.getTime();
                    // The local zone's offset at that instant is added to the entry time. For
                    // example, in a zone at UTC+1 the value grows by 3,600,000 ms, while -1 is
                    // passed through unchanged.
                    buildTime = time != -1L ? time + TimeZone.getDefault().getOffset(time) : time;
                }
                apkFile.close();
            } else {
                buildTime = 0L;
            }
        } catch (Exception e) {
            final BaseApplication unusedStats = BaseApplication.instance;
            Logger3.logError("get build time err:", e);
            buildTime = 0L;
        }
        // The line joins the raw build time with the fixed literal formatted by dateFmt, separated
        // by ':'.
        appendJoinedValues(builder, "build_time", buildTime, ':', dateFmt.format(Long.valueOf(1779672366691L)));
        appendKeyValue(builder, "build_tag", PackageBuildTag.describeJarEntry(CoreApplication.instance), false, null);
        // build_gpaip is printed only when PackageUtils.isAppLabelDefined returns true.
        if (PackageUtils.isAppLabelDefined((ContextWrapper) context.getApplicationContext())) {
            appendKeyValue(builder, "build_gpaip", Boolean.TRUE, false, null);
        }
        appendComparable(builder, "1st install", dateFmt.format(Long.valueOf(PackageUtils.getFirstInstallTime(context))));
        final PackageInfo selfInfo = PackageUtils.getInstalledPackageInfoCompat(PackageUtils.getPackageManagerFor(context), context.getPackageName(), PackageUtils.extraFlagsMask);
        // A missing package info formats 0, which prints the epoch in the device zone rather than
        // failing.
        appendComparable(builder, "last update", dateFmt.format(Long.valueOf(selfInfo != null ? selfInfo.lastUpdateTime : 0L)));

        // cloned apps live under user 999 or in a data path with extra dots
        final String filesPath = context.getFilesDir().getPath();
        // Clone detection: a "/999/" path is a clone. Otherwise the dots in the path are counted,
        // with a limit of 6 when ".addon." is present and 4 otherwise. For example,
        // "/data/user/0/com.example.app/files" has 2 dots and is not a clone.
        boolean dualApp;
        if (!filesPath.contains("/999/")) {
            int dotCount = 0;
            for (int index = 0; index < filesPath.length(); index++) {
                if (filesPath.charAt(index) == '.') {
                    dotCount++;
                }
            }
            dualApp = filesPath.contains(".addon.") ? dotCount > 6 : dotCount > 4;
        } else {
            dualApp = true;
        }
        appendBoolWarnIfFalse(builder, "dual app", dualApp);

        final PackageManager packageManager = PackageUtils.getPackageManagerFor(context);
        ApplicationInfo selfAppInfo;
        // Mask 0x81 combines FLAG_SYSTEM (0x1) and FLAG_UPDATED_SYSTEM_APP (0x80), so an updated
        // system app also counts.
        final boolean systemApp = packageManager != null
                && (selfAppInfo = PackageUtils.getApplicationInfoCompat(packageManager, context.getPackageName(), PackageUtils.extraFlagsMask)) != null
                && (selfAppInfo.flags & 0x81) != 0;
        appendBoolWarnIfFalse(builder, "sys app", systemApp);

        // The base APK path is always printed, or "null" when it is missing. Split APK paths are
        // listed only when the app has splits.
        final File baseApk = SignatureHelper.getApkFile(applicationInfo);
        appendComparable(builder, "apk base", baseApk == null ? null : baseApk.getAbsolutePath());
        final String[] splitSourceDirs = applicationInfo.splitSourceDirs;
        if (splitSourceDirs != null) {
            appendComparable(builder, "apk split", Arrays.toString(splitSourceDirs));
        }

        // Installation on external storage is starred. On API 26 and later, the storage UUID is
        // appended in parentheses.
        final boolean onSd = AppWidgetUtils.isInstalledOnSd(context, context.getPackageName());
        builder.append(onSd ? "*" : "").append("on SD:").append(onSd);
        if (Build.VERSION.SDK_INT >= 26) {
            builder.append('(').append(applicationInfo.storageUuid).append(')');
        }
        builder.append('$').append('\n');

        final ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // This reuses the shared CommonUtils2.INT_HOLDER and overwrites slot 0 with this process id
        // before querying.
        final int[] pids = CommonUtils2.INT_HOLDER;
        pids[0] = android.os.Process.myPid();
        long usedMemory;
        try {
            // getTotalPss reports kilobytes, so multiplying by 1024 gives bytes. For example,
            // 51,200 KB becomes 52,428,800 bytes. A failure or an empty result reports 0.
            final Debug.MemoryInfo[] processMemoryInfo = activityManager.getProcessMemoryInfo(pids);
            if (processMemoryInfo != null && processMemoryInfo.length != 0) {
                usedMemory = processMemoryInfo[0].getTotalPss() * 1024L;
            } else {
                usedMemory = 0L;
            }
        } catch (Exception e) {
            usedMemory = 0L;
        }
        // The memory class is in megabytes and uses the large heap class when the manifest
        // requests a large heap. Multiplying by 1,048,576 gives bytes, so 256 becomes 268,435,456.
        final int memoryClass = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_LARGE_HEAP) != 0
                ? activityManager.getLargeMemoryClass() : activityManager.getMemoryClass();
        appendJoinedValues(builder, "mem", "used/", MiscUtils.formatFileSize(2, usedMemory, false), ",max_heap/", MiscUtils.formatFileSize(2, memoryClass * 1048576L, false));

        // The token stays "error" when a digest comes back null and becomes "null" when no
        // certificate bytes were found.
        String pkgSignature = "error";
        byte[] certBytes = null;
        // With minSdk 24 or higher, the signing certificate comes from the package manager.
        // Otherwise it is read from an APK entry whose name comes from Hashing.decode.
        if (AppInfoUtils.getMinSdkVersion(context) >= 24) {
            final Signature signature = SignatureHelper.getSignature(PackageUtils.getPackageManagerFor(context), context.getPackageName());
            certBytes = signature != null ? signature.toByteArray() : null;
        } else {
            JarFile apkFile = null;
            try {
                final String entryName = Hashing.decode("AxsCFAobASkoABkTESAAXB0MAQ", "BufferedInputStream");
                apkFile = new JarFile(context.getPackageCodePath());
                final JarEntry entry = apkFile.getJarEntry(entryName);
                if (entry != null) {
                    final byte[] buffer = new byte[2048];
                    InputStream stream = null;
                    Certificate[] certificates;
                    try {
                        stream = new BufferedInputStream(apkFile.getInputStream(entry));
                        // certificates are only available after the entry has been read fully
                        while (stream.read(buffer, 0, 2048) != -1) {
                        }
                        certificates = entry.getCertificates();
                    } catch (Throwable e) {
                        certificates = null;
                    }
                    if (stream != null) {
                        PathUtils.closeQuietly(stream);
                    }
                    // Only the first certificate of the entry is encoded. A missing or unreadable
                    // entry leaves certBytes null.
                    certBytes = certificates != null ? certificates[0].getEncoded() : null;
                } else {
                    certBytes = null;
                }
            } catch (Throwable e) {
                certBytes = null;
            }
            if (apkFile != null) {
                PathUtils.closeQuietly(apkFile);
            }
        }
        // The token is built from two digests. One digest is of the certificate. The other is of a
        // seed made from the certificate fingerprint, the version code and the package name.
        if (certBytes == null) {
            pkgSignature = "null";
        } else {
            final String certDigest = Hashing.digest(certBytes);
            if (certDigest != null) {
                final String seed = Hashing.fingerprint(certBytes) + versionCode + context.getPackageName();
                final String seedDigest = seed.length() > 0 ? Hashing.digest(seed.getBytes()) : null;
                if (seedDigest != null) {
                    // The seed digest loses its last 7 characters, gains the two
                    // certificate-digest characters that sit five and four from that digest's end,
                    // and then gets its own last 5 characters back. The result keeps the seed
                    // digest's length, for example 25 + 2 + 5 = 32.
                    pkgSignature = seedDigest.substring(0, seedDigest.length() - 7) + certDigest.substring(certDigest.length() - 5, certDigest.length() - 3)
                            + seedDigest.substring(seedDigest.length() - 5);
                }
            }
        }
        // This second "pkg" key carries the signature token, while the first "pkg" line holds the
        // package name.
        appendKeyValue(builder, "pkg", pkgSignature, false, null);

        final BaseApplication unusedDefaultStats = BaseApplication.instance;
        final BaseApplication sessionStats = BaseApplication.instance;
        // Session stats are loaded before they are read. The time line prints total, current and
        // average durations in whole seconds, such as "sess time:ad/120s,cu/30s,av/40s$".
        if (sessionStats != null) {
            sessionStats.loadSessionStats();
            appendKeyValue(builder, "sess cnt", sessionStats.sessionCount, false, null);
            sessionStats.getElapsedTime();
            final Object[] sessionTime = new Object[9];
            sessionTime[0] = "ad/";
            sessionTime[1] = sessionStats.totalTime / 1000L;
            sessionTime[2] = "s,";
            sessionTime[3] = "cu/";
            sessionTime[4] = sessionStats.getElapsedTime() / 1000L;
            sessionTime[5] = "s,";
            sessionTime[6] = "av/";
            sessionStats.loadSessionStats();
            sessionTime[7] = sessionStats.averageDuration / 1000L;
            sessionTime[8] = 's';
            appendJoinedValues(builder, "sess time", sessionTime);
        }

        // Any installer other than the Play Store package is starred. An empty installer name
        // prints as "null".
        final String installerPackageName = PackageUtils.getPackageManagerFor(context).getInstallerPackageName(context.getPackageName());
        builder.append("com.android.vending".equals(installerPackageName) ? "" : "*").append("installer:").append(TextUtils.isEmpty(installerPackageName) ? null : installerPackageName).append('$').append('\n');

        // Referrer parts are written as s/, m/ and c/ for the UTM source, medium and campaign.
        // They are followed by rc/ for click time, ib/ for install begin time and iv/ for version,
        // which come from the "_install_referrer" preference store. A missing referrer prints
        // "none".
        builder.append("referrer:");
        final Map referrer = InstallReferrerHelper.readInstallReferrer(context);
        if (referrer == null) {
            builder.append("none");
        } else {
            // InstallReferrerHelper gives a plain Map; the map builder internals (ReferrerParams, values.find) are held nowhere
//            final ReferrerParams params = (ReferrerParams) referrer;
            // A comma goes between parts only after the first one has been written. If no referrer
            // part exists, the line is just "referrer:$".
            boolean first = true;
//            final String source = (String) params.values.find("utm_source");
            final String source = (String) referrer.get("utm_source");
            if (source != null) {
                builder.append("s/").append(source);
                first = false;
            }
//            final String medium = (String) params.values.find("utm_medium");
            final String medium = (String) referrer.get("utm_medium");
            if (medium != null) {
                if (!first) {
                    builder.append(",");
                }
                builder.append("m/").append(medium);
                first = false;
            }
//            final String campaign = (String) params.values.find("utm_campaign");
            final String campaign = (String) referrer.get("utm_campaign");
            if (campaign != null) {
                if (!first) {
                    builder.append(",");
                }
                builder.append("c/").append(campaign);
                first = false;
            }
            // Stored times of 0 are treated as absent and skipped. Non-zero times are formatted
            // like the other dates.
            final Format referrerFmt = new SimpleDateFormat("yy/MM/dd HH:mm:ssZ", Locale.US);
            final long referrerClickTime = PreferenceStore.open(context, "_install_referrer").getLong(0L, "rc");
            if (referrerClickTime != 0L) {
                if (!first) {
                    builder.append(",");
                }
                builder.append("rc/").append(referrerFmt.format(Long.valueOf(referrerClickTime)));
                first = false;
            }
            final long installBeginTime = PreferenceStore.open(context, "_install_referrer").getLong(0L, "ib");
            if (installBeginTime != 0L) {
                if (!first) {
                    builder.append(",");
                }
                builder.append("ib/").append(referrerFmt.format(Long.valueOf(installBeginTime)));
                first = false;
            }
            final String installVersion = PreferenceStore.open(context, "_install_referrer").getString("iv", null);
            if (!TextUtils.isEmpty(installVersion)) {
                if (!first) {
                    builder.append(",");
                }
                builder.append("iv/").append(installVersion);
            }
        }
        builder.append('$').append('\n');

        // The status future gets at most 3 seconds. A timeout or failure leaves 0, which the
        // mapping below names "ERROR".
        final ListenableFuture restrictionsFuture = PackageManagerCompat.getUnusedAppRestrictionsStatus(context);
        int restrictionsStatus = 0;
        try {
            restrictionsStatus = ((Number) restrictionsFuture.get(3L, TimeUnit.SECONDS)).intValue();
        } catch (Exception e) {
        }
        final String restrictionsName = restrictionsStatus == 0 ? "ERROR"
                : (restrictionsStatus == 1 ? "FEATURE_NOT_AVAILABLE"
                : (restrictionsStatus == 2 ? "DISABLED"
                : (restrictionsStatus == 3 ? "API_30_BACKPORT"
                : (restrictionsStatus == 4 ? "API_30"
                : (restrictionsStatus == 5 ? "API_31" : StringConcat.formatUnknown(restrictionsStatus, "UNKNOWN(", ")"))))));
        // Only DISABLED (2) is unstarred. Every other status, including "ERROR", is flagged.
        if (restrictionsStatus == 2) {
            appendKeyValue(builder, "auto remove permissions", restrictionsName, false, null);
        } else {
            appendKeyValue(builder, "*auto remove permissions", restrictionsName, false, null);
        }

        // The PiP permission is queried only when the device supports PiP and this package has an
        // enabled PiP activity. Failures omit the line.
        if (GlanceUtilsKt.hasPictureInPictureFeature(context) && PipSupport.hasEnabledPipActivity(context, context.getPackageName())) {
            try {
                appendBoolWarnIfTrue(builder, "allow-pip permission", PipSupport.isPictureInPictureAllowed(context));
            } catch (Throwable e) {
            }
        }

        // Each denied permission goes on its own indented line under "denied permissions:". A null
        // list prints the header alone, and an exception leaves requestedPermissions null so that
        // the permission checks below are skipped.
        String[] requestedPermissions;
        try {
            PackageUtils.getPackageManagerFor(context);
            context.getPackageName();
            requestedPermissions = PackageInfoUtils.getRequestedPermissions(context);
            if (requestedPermissions != null) {
                builder.append("denied permissions:");
                for (String permission : requestedPermissions) {
                    if (!TextUtils.isEmpty(permission) && !DeviceUtils.isPermissionGranted(context, permission)) {
                        builder.append('\n').append("  ");
                        // The 19-character "android.permission." prefix is stripped, so
                        // "android.permission.CAMERA" prints as "CAMERA".
                        if (permission.startsWith("android.permission.")) {
                            permission = permission.substring(19);
                        }
                        builder.append(permission);
                    }
                }
                builder.append('$').append('\n');
            } else {
                builder.append("denied permissions:").append('$').append('\n');
                requestedPermissions = null;
            }
        } catch (Throwable e) {
            requestedPermissions = null;
        }

        final boolean unusedSoLoaded = MmkvManager.soLoaded;
        boolean mmkvLoaded;
        synchronized (MmkvManager.class) {
            mmkvLoaded = MmkvManager.soLoaded;
        }
        // The loaded flag is read under the MmkvManager class lock. The helper stars false, so a
        // failed library load stands out.
        appendBoolWarnIfTrue(builder, "mmkv_so_loaded", mmkvLoaded);
        final ArrayList createErrors = MmkvManager.listHandles(1);
        // Each non-null list returned by listHandles for arguments 1, 2 and 4 is printed as a
        // starred line.
        if (createErrors != null) {
            appendKeyValue(builder, "*mmkv_create_err", createErrors, false, null);
        }
        final ArrayList crcErrors = MmkvManager.listHandles(2);
        if (crcErrors != null) {
            appendKeyValue(builder, "*mmkv_crc_err", crcErrors, false, null);
        }
        final ArrayList lengthErrors = MmkvManager.listHandles(4);
        if (lengthErrors != null) {
            appendKeyValue(builder, "*mmkv_flen_err", lengthErrors, false, null);
        }
        // extraInfo is appended verbatim, with no separator or "$" terminator, so the caller
        // supplies its own line endings.
        if (extraInfo != null) {
            builder.append(extraInfo);
        }

        final int sdkInt = Build.VERSION.SDK_INT;
        // On API 26 and later, targeting 26 or higher means background limits always apply, so the
        // line is fixed to true. Otherwise the app op mode decides the line.
        if (sdkInt >= 26) {
            if (targetSdk >= 26) {
                appendKeyValue(builder, "sys blocks bg activity", Boolean.TRUE, false, null);
            } else {
                // Mode 2 (MODE_ERRORED) is printed as a system block and mode 1 (MODE_IGNORED) as
                // a user block. Any other mode prints "user blocks bg activity:false".
                final int runInBackgroundMode = SharedHelpers.checkAppOp(context, 63, android.os.Process.myUid(), context.getPackageName());
                if (runInBackgroundMode == 2) {
                    builder.append("*sys blocks bg activity:true").append(" (").append(SharedHelpers.modeToString(runInBackgroundMode)).append(")$\n");
                } else {
                    final boolean userBlocked = runInBackgroundMode == 1;
                    builder.append(userBlocked ? "*" : "").append("user blocks bg activity:").append(userBlocked).append(" (").append(SharedHelpers.modeToString(runInBackgroundMode)).append(")$\n");
                }
            }
        }

        // Special-access lines appear only for permissions the app actually requests. Each is
        // starred when access is not granted.
        if (requestedPermissions != null) {
            if (ArrayUtils.contains("android.permission.SYSTEM_ALERT_WINDOW", requestedPermissions)) {
                appendBoolWarnIfTrue(builder, "can draw over other apps", DeviceUtils.canDrawOverlays(context));
            }
            // Write-settings access is checked against a freshly read permission list, so a null
            // list or a missing permission reports false without calling canWrite.
            if (ArrayUtils.contains("android.permission.WRITE_SETTINGS", requestedPermissions)) {
                final String[] permissionsAgain = PackageInfoUtils.getRequestedPermissions(context);
                appendBoolWarnIfTrue(builder, "can modify system settings",
                        permissionsAgain == null || !ArrayUtils.contains("android.permission.WRITE_SETTINGS", permissionsAgain) ? false
                                : Settings.System.canWrite(context));
            }
            final File unusedExternalRoot = StorageDirs.externalRoot;
            // All-files access is reported only on Android 11 or later, with target SDK 30 or
            // higher, and when the permission is requested.
            if (AppWidgetUtils.isAndroid11OrLater() && AppInfoUtils.getTargetSdkVersion(context) >= 30 && ArrayUtils.contains("android.permission.MANAGE_EXTERNAL_STORAGE", requestedPermissions)) {
                appendBoolWarnIfTrue(builder, "can manage external storage", DeviceUtils.isExternalStorageManager(context));
            }
            // The screen-on ability counts as granted only when app op 61 returns mode 0
            // (MODE_ALLOWED) for this uid and package.
            if (ArrayUtils.contains("android.permission.WAKE_LOCK", requestedPermissions)) {
                appendBoolWarnIfTrue(builder, "can turn screen on",
                        SharedHelpers.checkAppOp(context, 61, android.os.Process.myUid(), context.getPackageName()) == 0);
            }
        }

        // When exact alarms need permission, the line is starred-style only if the app requests
        // SCHEDULE_EXACT_ALARM. Otherwise it is printed plain.
        if (AppWidgetUtils.requiresExactAlarmPermission(context)) {
            final boolean canScheduleExact = ExactAlarmPermission.canScheduleExactAlarms();
            if (requestedPermissions != null ? ArrayUtils.contains("android.permission.SCHEDULE_EXACT_ALARM", requestedPermissions) : false) {
                appendBoolWarnIfTrue(builder, "can schedule exact alarm", canScheduleExact);
            } else {
                appendKeyValue(builder, "can schedule exact alarm", canScheduleExact, false, null);
            }
        }

        // A missing PowerManager or a failed query reports false, and the helper then stars the
        // doze line.
        final PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        boolean ignoringBatteryOptimizations;
        if (powerManager != null) {
            try {
                ignoringBatteryOptimizations = powerManager.isIgnoringBatteryOptimizations(context.getPackageName());
            } catch (Throwable e) {
                ignoringBatteryOptimizations = false;
            }
        } else {
            ignoringBatteryOptimizations = false;
        }
        appendBoolWarnIfTrue(builder, "doze whitelist", ignoringBatteryOptimizations);

        if (sdkInt >= 28) {
            ActivityManager restrictionManager;
            final boolean backgroundRestricted;
            // The restricted flag is starred when true. The standby bucket is starred from 30
            // (FREQUENT) upward, so "*standby bucket:RARE" appears for bucket 40.
            if (sdkInt >= 28 && (restrictionManager = context.getSystemService(ActivityManager.class)) != null) {
                backgroundRestricted = restrictionManager.isBackgroundRestricted();
            } else {
                backgroundRestricted = false;
            }
            appendBoolWarnIfFalse(builder, "bg restricted", backgroundRestricted);
            final int appStandbyBucket = context.getSystemService(UsageStatsManager.class).getAppStandbyBucket();
            builder.append(appStandbyBucket >= 30 ? "*" : "").append("standby bucket:");
            builder.append(appStandbyBucket == 5 ? "EXEMPTED"
                    : (appStandbyBucket == 10 ? "ACTIVE"
                    : (appStandbyBucket == 20 ? "WORKING_SET"
                    : (appStandbyBucket == 30 ? "FREQUENT"
                    : (appStandbyBucket == 40 ? "RARE"
                    : (appStandbyBucket == 45 ? "RESTRICTED"
                    : (appStandbyBucket == 50 ? "NEVER" : StringConcat.formatUnknown(appStandbyBucket, "UNKNOWN(", ")"))))))));
            builder.append('$').append('\n');
        }

        final BaseApplication unusedAdStats = BaseApplication.instance;
        // Ad diagnostics are written only when the app is not unlocked as pro.
        if (!BaseApplication.instance.isProUnlocked()) {
            String adVersion = null;
            try {
                // the ads SDK (obfuscated ads_mobile_sdk) is not served; its marker field cannot be read
//                ads_mobile_sdk.uo sdkMarker = ads_mobile_sdk.to.a;
                adVersion = new StringBuilder().append(1).append(".").append(1).append(".").append(0).toString();
            } catch (Throwable e) {
            }
            // An empty or missing version falls back to "0.0.0".
            appendKeyValue(builder, "ad version", adVersion == null || adVersion.length() == 0 ? "0.0.0" : adVersion, false, null);
            final boolean inGdpr = ConsentManager.isSubjectToGdpr(context);
            final boolean privacyOptionsRequired = AdConsent.isPrivacyOptionsRequired();
            // Consent details appear only when GDPR applies or privacy options are required. The
            // status codes 0 to 3 map to UNKNOWN, NOT_REQUIRED, REQUIRED and OBTAINED.
            if (inGdpr || privacyOptionsRequired) {
                appendBoolWarnIfTrue(builder, "require privacy options", privacyOptionsRequired);
                appendBoolWarnIfTrue(builder, "in gdpr", inGdpr);
                final int consentStatus = ConsentManager.getConsentInfo().getConsentStatus();
                appendKeyValue(builder, "ad consent",
                        consentStatus == 0 ? "UNKNOWN"
                                : (consentStatus == 1 ? "NOT_REQUIRED"
                                : (consentStatus == 2 ? "REQUIRED"
                                : (consentStatus == 3 ? "OBTAINED" : "UNKNOWN(" + consentStatus + ")"))), false, null);
                // Whether ads and personalized ads may be shown is reported only under GDPR, and
                // each line is starred when false.
                if (inGdpr) {
                    appendBoolWarnIfTrue(builder, "consent to show ads", AdUtils.canShowAds(context));
                    appendBoolWarnIfTrue(builder, "personalized ads", AdConsent.canShowPersonalizedAds(context));
                }
            }
        }
    }

    /**
     * Appends an indented listing of a directory's children, using depth spaces of indentation.
     * Symbolic links are always listed and never descended. Other entries are listed when they are
     * directories or at least 50,000 bytes, and recursion follows only directories of 500,000
     * bytes or more.
     */
    public static void appendDirectoryTree(final File dir, final int depth, final StringBuilder builder) {
        File[] subFiles = null;
        try {
            subFiles = dir.listFiles();
        } catch (Throwable e) {
        }
        // An unreadable or empty directory writes nothing, not even its "(N file/dir)" count line.
        if (null == subFiles || 0 == subFiles.length) {
            return;
        }

        for (int count = 0; count < depth; ++count) {
            builder.append(' ');
        }
        builder.append('(').append(subFiles.length).append(" file/dir)").append('\n');
        for (File child : subFiles) {
            // Directory sizes come from a full recursive sum, while file sizes are the plain
            // length.
            long fsize = -1;
            final boolean isDir = child.isDirectory();
            if (isDir) {
                fsize = AppHelpers.calculateFolderSize(child);
            } else {
                fsize = child.length();
            }

            boolean isSymLink = false;
            // Before API 26 a link is detected by comparing canonical and absolute paths after
            // canonicalizing the parent. This way only the child's own name can make the two paths
            // differ.
            if (Build.VERSION.SDK_INT >= 26) {
                isSymLink = Files.isSymbolicLink(child.toPath());
            } else {
                try {
                    File tmpParent = child.getParentFile();
                    if (null == tmpParent) {
                        tmpParent = child;
                    } else {
                        tmpParent = tmpParent.getCanonicalFile();
                        tmpParent = new File(tmpParent, child.getName());
                    }
                    isSymLink = !tmpParent.getCanonicalPath().equals(tmpParent.getAbsolutePath());
                } catch (Exception ignore) {
                }
            }

            if (isSymLink) {
                try {
                    for (int count = 0; count < depth; ++count) {
                        builder.append(' ');
                    }
                    builder.append(child.getName()).append(" (s) ").append(MiscUtils.formatFileSize(2, fsize, false)).append(" -> ").append(child.getCanonicalPath()).append("\n");
                } catch (Exception ignore) {
                    // If the canonical path cannot be read, the text already appended for this
                    // child remains and "(s)" closes the line.
                    builder.append("(s)").append("\n");
                }
            } else {
                // For example, a 40,000-byte file is left out, while a 60,000-byte file prints as
                // "name (f) <size>".
                if (isDir || fsize >= 50000) {
                    for (int count = 0; count < depth; ++count) {
                        builder.append(' ');
                    }
                    builder.append(child.getName()).append(" (").append((isDir ? 'd' : 'f')).append(") ").append(MiscUtils.formatFileSize(2, fsize, false)).append('\n');
                }
                // Recursion stops before depth 3. A call at depth 0 lists levels 0, 1 and 2, and a
                // directory at depth 2 is listed but not opened.
                if (isDir && depth + 1 < 3 && fsize >= 500000) {
                    appendDirectoryTree(child, depth + 1, builder);
                }
            }
        }
    }

    /**
     * Maps the PowerManager location modes to their names. Any other value falls through to
     * StringConcat.formatUnknown with an "UNKNOWN(" prefix.
     */
    public static String describeLocationPowerSaveMode(final int lmode) {
        return lmode == PowerManager.LOCATION_MODE_NO_CHANGE
                ? "NO_CHANGE"
                : (lmode == PowerManager.LOCATION_MODE_GPS_DISABLED_WHEN_SCREEN_OFF
                ? "GPS_DISABLED_WHEN_SCREEN_OFF"
                : (lmode == PowerManager.LOCATION_MODE_ALL_DISABLED_WHEN_SCREEN_OFF
                ? "ALL_DISABLED_WHEN_SCREEN_OFF"
                : (lmode == PowerManager.LOCATION_MODE_FOREGROUND_ONLY
                ? "FOREGROUND_ONLY" : StringConcat.formatUnknown(lmode, "UNKNOWN(", ")"))));
    }

    /**
     * Reports how the lock screen shows notifications as "show all", "hide all" or "hide
     * sensitive", and stars anything other than show all. A failed settings read keeps "show all".
     */
    public static void appendLockScreenInfo(final Context context, final StringBuilder stringBuilder) {
        boolean openLockScreenNoty = true;
        String tag = "show all";
        try {
            final ContentResolver resolver = context.getContentResolver();
            // Both settings default to 0, so a device missing them reports "hide all".
            if (Settings.Secure.getInt(resolver, "lock_screen_show_notifications", 0) == 0) {
                openLockScreenNoty = false;
                tag = "hide all";
            } else if (Settings.Secure.getInt(resolver, "lock_screen_allow_private_notifications", 0) == 0) {
                openLockScreenNoty = false;
                tag = "hide sensitive";
            }
        } catch (Throwable e) {
        }
        StringUtils2.appendAll(stringBuilder, openLockScreenNoty ? "" : "*", "noty on locked screen:", tag, "$\n");
    }

    /**
     * Each section starts with an empty line, the tag on its own line, and a row of "="
     * underlining it.
     */
    public static void appendSectionHeader(final String tag, final StringBuilder stringBuilder) {
        stringBuilder.append('\n').append(tag).append('\n');
        stringBuilder.append("=======================");
        stringBuilder.append('\n');
    }

    /**
     * Writes path, mount, total and avail lines for a storage path under the given label. A
     * missing path produces a single "not exist" line instead.
     */
    public static void appendStoragePathInfo(final Context context, final String path, final String pathType, final StringBuilder builder) {
        final File targetFile = new File(path);
        if (!targetFile.exists()) {
            builder.append(pathType).append(" path:").append(targetFile.getPath()).append(", not exist").append('$').append('\n');
        } else {
            builder.append(pathType).append(" path:");
            appendFilePath(context, builder, targetFile);
            builder.append('$').append('\n');
            builder.append(pathType).append(" mount:");
            final File unusedExternalRoot = StorageDirs.externalRoot;
            // The mount state stays "unknown" when getStorageState throws.
            String storageState = "unknown";
            try {
                storageState = Environment.getStorageState(targetFile);
            } catch (Throwable e) {
            }
            builder.append(storageState).append('$').append('\n');
            // Any StatFs failure drops both the total and avail lines, while the path and mount
            // lines have already been written.
            try {
                final StatFs fstats = new StatFs(path);
                final long blockSize = fstats.getBlockSize();
                final long availableBlocks = fstats.getAvailableBlocks();
                builder.append(pathType).append(" total:").append(UiUtils.getTotalSpaceBytes(fstats));
                if (Build.VERSION.SDK_INT >= 26) {
                    builder.append("(").append(MiscUtils.formatFileSize(1, UiUtils.getTotalSpace(fstats), false)).append(")");
                }
                builder.append('$').append('\n');
                builder.append(pathType).append(" avail:").append(availableBlocks * blockSize).append('$').append('\n');
            } catch (Exception ignore) {
            }
        }
    }

    /**
     * The star is placed when the value is true, despite the method name. For example, a rooted
     * device prints "*rooted:T$".
     */
    public static void appendBoolWarnIfFalse(final StringBuilder builder, final String name, final boolean value) {
        appendKeyValue(builder, name, value, true, Boolean.TRUE);
    }

    /**
     * The star is placed when the value is false, so granted or supported features print without
     * one.
     */
    public static void appendBoolWarnIfTrue(final StringBuilder builder, final String name, final boolean value) {
        appendKeyValue(builder, name, value, true, Boolean.FALSE);
    }

    /**
     * Writes the file path, or "null" when there is no file. On API 26 and later, the storage
     * description from StorageReflection is added in parentheses.
     */
    public static void appendFilePath(final Context context, final StringBuilder builder, final File file) {
        builder.append(null == file ? "null" : file.getPath());
        if (null != file && Build.VERSION.SDK_INT >= 26) {
            final StorageManager storageManager = context.getSystemService(StorageManager.class);
            builder.append('(').append(StorageReflection.getStorageDescription(storageManager, file)).append(')');
        }
    }

    /**
     * Stars the line when value differs from testValue. Booleans print as T or F, and value must
     * be non-null.
     */
    public static void appendValueWarnIfDiffers(final StringBuilder builder, final String name, final Object value, final Object testValue) {
        builder.append(!value.equals(testValue) ? "*" : "").append(name).append(':').append((value instanceof Boolean ? ((Boolean) value ? 'T' : 'F') : value)).append('$').append('\n');
    }

    /**
     * Every report line ends up here as "name:value$\n". The star is added only when testValue is
     * set and value equals testResult. value.equals is skipped when testValue is false, so a null
     * value then just prints "null".
     */
    public static void appendKeyValue(final StringBuilder builder, final String name, final Object value, final boolean testValue, final Object testResult) {
        builder.append(testValue && value.equals(testResult) ? "*" : "").append(name).append(':').append((value instanceof Boolean ? ((Boolean) value ? 'T' : 'F') : value)).append('$').append('\n');
    }

    /**
     * Null is turned into the word "null" so that missing values still produce a line.
     */
    public static void appendComparable(final StringBuilder builder, final String tag, final Comparable value) {
        appendKeyValue(builder, tag, null == value ? "null" : value, false, null);
    }

    /**
     * The pieces are concatenated with no separator, and Booleans become T or F. For example, the
     * pieces 1080, '/', 2400 give "1080/2400", and passing no pieces gives an empty value.
     */
    public static void appendJoinedValues(final StringBuilder builder, final String name, final Object... values) {
        final StringBuilder sBuilder = new StringBuilder();
        for (Object value : values) {
            sBuilder.append((value instanceof Boolean) ? (((Boolean) value) ? 'T' : 'F') : value);
        }
        appendKeyValue(builder, name, sBuilder.toString(), false, null);
    }

}
