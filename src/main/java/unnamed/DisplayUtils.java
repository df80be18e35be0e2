/*
 * Static helpers for density conversion, screen and window sizes, version-gated view and
 * accessibility calls, and whether this app holds a given permission. The density and
 * scaledDensity fields are process-wide state that initDensity fills once from the context's
 * display metrics. Until then they stay at 1, so every dp/px conversion returns its input
 * unchanged. Size lookups use window metrics from Android 11 on and the Display object before
 * that. isPermissionGranted sends special-access permissions to the setting or system service that
 * tracks them, and uses the ordinary runtime check for all others.
 */
package unnamed;

import android.Manifest;
import android.accessibilityservice.AccessibilityServiceInfo;
import android.app.Activity;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Insets;
import android.graphics.Outline;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.PowerManager;
import android.os.ext.SdkExtensions;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.DisplayCutout;
import android.view.Surface;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.view.WindowMetrics;
import android.view.accessibility.AccessibilityManager;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.inputmethod.EditorInfo;

import androidx.core.content.ContextCompat;

import com.lorsaza.gphone.app2sd.R;

import java.util.ArrayList;
import java.util.HashSet;

public abstract class DisplayUtils {
    /**
     * Set once initDensity has read metrics; later calls to it then return early, so density is
     * not refreshed after a configuration change.
     */
    public static boolean densityInitialized;
    public static float density = 1f;
    public static float scaledDensity = 1f;

    public static float dpToPx(float dp) {
        // Skips the multiply while density is still at its default. With density 2.75, 16 dp gives
        // 44.0 px.
        if(DisplayUtils.density == 1.f) {
            return dp;
        }
        return dp * DisplayUtils.density;
    }

    public static int dpToPxRounded(int dp) {
        // Adding 0.5 before truncating rounds non-negative values to the nearest pixel. At density
        // 2.75, 15 dp is 41.25, which becomes 41.75 and truncates to 41; 17 dp is 46.75, which
        // becomes 47.25 and truncates to 47.
        return (int) (dpToPx(dp) + 0.5f);
    }

    public static Insets getWaterfallInsets(DisplayCutout cutout) {
        return cutout.getWaterfallInsets();
    }

    public static float getSmallestWidthDp(ContextWrapper context) {
        int result;
        try {
            // A value of 0, or a lookup that throws, means the configuration gives no smallest
            // width, and the fallback below is used.
            result = context.getResources().getConfiguration().smallestScreenWidthDp;
        } catch (Throwable ignore) {
            result = 0;
        }
        if(result != 0) {
            return result;
        }
        // The fallback converts the real pixel size with the cached density and takes the shorter
        // side: 1080x2400 at 2.75 gives min(392.7, 872.7) = 392.7.
        final Point px = new Point();
        getRealSize2(context, px);
        return Math.min(pxToDp(px.x), pxToDp(px.y));
    }

    public static boolean hasAllPermissions(Context context, String... perms) {
        // Stops at the first permission that is not granted; an empty list yields true.
        for(String perm : perms) {
            if(!isPermissionGranted(context, perm)) {
                return false;
            }
        }
        return true;
    }

    public static boolean isPermissionGranted(Context context, String perm) {
        // WRITE_SETTINGS counts only if the app declares it in its manifest and
        // Settings.System.canWrite reports the user's grant.
        if(perm.equals(Manifest.permission.WRITE_SETTINGS)) {
            final String[] pkgInfoSignatures = getRequestedPermissions(context);
            if(pkgInfoSignatures != null && ArrayHelper.containsPermission(Manifest.permission.WRITE_SETTINGS, pkgInfoSignatures)) {
                return Settings.System.canWrite(context);
            }
            return false;
        } else if(perm.equals(Manifest.permission.SYSTEM_ALERT_WINDOW)) {
            return hasOverlayPermission(context);
        } else if(perm.equals(Manifest.permission.PACKAGE_USAGE_STATS)) {
            return RuntimeAccess.isAllowedForRuntime(context);
        } else if(perm.equals(Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            return hasAllFilesAccess(context);
        } else if(perm.equals(Manifest.permission.SCHEDULE_EXACT_ALARM)) {
            return ExactAlarmPermission.isGranted();
        } else if(perm.equals(Manifest.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS)) {
            // Granted only when the permission is declared and PowerManager reports this package
            // as exempt from battery optimizations; a missing service or a throwing call gives
            // false.
            final String[] pkgInfoSignatures = getRequestedPermissions(context);
            if(ArrayHelper.containsPermission(Manifest.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, pkgInfoSignatures)) {
                final PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
                if(null != pm) {
                    try {
                        return pm.isIgnoringBatteryOptimizations(context.getPackageName());
                    } catch (Throwable ignore) {
                    }
                }
            }
            return false;
        } else if (perm.equals(Manifest.permission.BIND_ACCESSIBILITY_SERVICE)) {
            // accessibility services declared by this package
            final ArrayList<ServiceInfo> services = new ArrayList<>();
            final PackageManager pm = PackageManagerUtils.getPackageManagerFor(context);
            final Intent intent = new Intent("android.accessibilityservice.AccessibilityService");
            intent.setPackage(context.getPackageName());
            for(ResolveInfo ri : pm.queryIntentServices(intent, 0)) {
                final ServiceInfo si = ri.serviceInfo;
                if(null != si && Manifest.permission.BIND_ACCESSIBILITY_SERVICE.equals(si.permission)) {
                    services.add(si);
                }
            }
            if(services.isEmpty()) {
                return false;
            }
            // At least one of them must be enabled in the manifest before the system's enabled
            // list is consulted.
            boolean anyEnabled = false;
            for(ServiceInfo si : services) {
                if(si.isEnabled()) {
                    anyEnabled = true;
                    break;
                }
            }
            if(!anyEnabled) {
                return false;
            }
            // Only the first collected service is matched. Its id in the enabled list may use the
            // full or the short flattened form, such as "pkg/pkg.Svc" or "pkg/.Svc", so both forms
            // are compared.
            final ComponentName cn = new ComponentName(context, services.get(0).name);
            final String flat = cn.flattenToString();
            final String shortFlat = cn.flattenToShortString();
            try {
                for(AccessibilityServiceInfo asi : context.getSystemService(AccessibilityManager.class)
                        .getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_ALL_MASK)) {
                    final String id = asi.getId();
                    if(flat.equals(id) || shortFlat.equals(id)) {
                        return true;
                    }
                }
                return false;
            } catch (Throwable e) {
                // Any failure while reading the enabled services, including a null
                // AccessibilityManager, is reported and treated as not granted.
                ErrorLog.report("IsUserEnabledDefaultAccessibilityServices()", e);
                return false;
            }
        } else if (perm.equals(Manifest.permission.ACCESS_NOTIFICATION_POLICY)) {
            final NotificationManager notiMgr = context.getSystemService(NotificationManager.class);
            if(null != notiMgr) {
                return notiMgr.isNotificationPolicyAccessGranted();
            }
            return false;
        } else if (perm.equals("com.lorsaza.gphone.permission.PICTURE_IN_PICTURE")) {
            // The app-defined picture-in-picture permission string needs both platform support for
            // this package and the user's setting to be on.
            return PictureInPictureSupport.isSupported(context, context.getPackageName()) && PictureInPictureSupport.isEnabled(context);
        } else if (perm.equals(Manifest.permission.POST_NOTIFICATIONS)) {
            return NotificationChecker.isGranted(context);
        } else if (perm.equals(Manifest.permission.BIND_NOTIFICATION_LISTENER_SERVICE)) {
            if (Build.VERSION.SDK_INT < 18) { // notification listeners exist from Android 4.3
                return false;
            }
            // The secure setting holds the enabled listener components as flattened names joined
            // by colons.
            final String listeners = Settings.Secure.getString(context.getContentResolver(), "enabled_notification_listeners");
            final HashSet<String> packages;
            // The lock guards the shared cache, so concurrent callers never see cachedSetting and
            // cachedPackages out of step.
            synchronized (NotificationListeners.lock) {
                // re-parse only when the setting changed since the last call
                if(null != listeners && !listeners.equals(NotificationListeners.cachedSetting)) {
                    // The -1 limit keeps empty entries. unflattenFromString returns null for those
                    // and for any entry without a slash, so they are skipped. When the setting
                    // itself is null, the package set from an earlier call is reused.
                    final String[] components = listeners.split(":", -1);
                    final HashSet<String> parsed = new HashSet<>(components.length);
                    for(String component : components) {
                        final ComponentName cn = ComponentName.unflattenFromString(component);
                        if(null != cn) {
                            parsed.add(cn.getPackageName());
                        }
                    }
                    NotificationListeners.cachedPackages = parsed;
                    NotificationListeners.cachedSetting = listeners;
                }
                packages = NotificationListeners.cachedPackages;
            }
            // Granted when any enabled listener belongs to this package.
            final String pkgName = context.getPackageName();
            for(String pkg : packages) {
                if (BooleanChecks.areEqual(pkgName, pkg)) {
                    return true;
                }
            }
            return false;
        }

        // Ordinary runtime permissions. If checkSelfPermission throws, granted keeps its initial
        // PERMISSION_GRANTED and the method returns true.
        int granted = PackageManager.PERMISSION_GRANTED;
        try {
            granted = ContextCompat.checkSelfPermission(context, perm);
        } catch (Exception ignore) {
        }
        return (granted == PackageManager.PERMISSION_GRANTED);
    }

    public static int pxToDpRounded(float px) {
        // Rounds to the nearest dp: 1080 px at density 2.75 is 392.73 dp, which becomes 393.23 and
        // truncates to 393.
        return (int) (pxToDp(px) + 0.5f);
    }

    public static float pxToDp(float px) {
        // Divides by the cached density; at the default of 1, pixels and dp are equal.
        if(DisplayUtils.density == 1.f) {
            return px;
        }
        return px / DisplayUtils.density;
    }

    public static void getSizeDp(Context ctx, Point size) {
        // Fills the caller's Point with the usable size in pixels, then overwrites each axis with
        // its rounded dp value.
        getUsableSize(ctx, size);
        size.set(pxToDpRounded(size.x), pxToDpRounded(size.y));
    }

    public static String rotationToString(int rotation) {
        switch (rotation) {
            case Surface.ROTATION_0:
                return "R_0";
            case Surface.ROTATION_90:
                return "R_90";
            case Surface.ROTATION_180:
                return "R_180";
            case Surface.ROTATION_270:
                return "R_270";
            default:
                // Any value other than the four Surface constants is formatted with its raw number
                // inside the parentheses.
                return StringFormatter.format("R_unknown(", rotation, ")");
        }
    }

    public static void setInitialSurroundingText(EditorInfo dst, CharSequence text) {
        // Offset 0 marks the given text as starting at the very beginning of the editor's full
        // text.
        dst.setInitialSurroundingSubText(text, 0);
    }

    public static void initDensity(Context ctx) {
        // A null context, or an earlier successful read, leaves the current values alone.
        if(null == ctx || densityInitialized) {
            return;
        }
        final Resources res = ctx.getResources();
        // When Resources is null, the flag stays unset, so a later call can try again.
        if(null != res) {
            try {
                final DisplayMetrics dm = res.getDisplayMetrics();
                DisplayUtils.density = dm.density;
                DisplayUtils.scaledDensity = dm.scaledDensity;
            } catch (Exception ignore) {
            }
            densityInitialized = true;
        }
    }

    public static void checkSdkExtension(int ver) {
        // The returned version is discarded, so the call matters only for whether it completes.
        SdkExtensions.getExtensionVersion(ver);
    }

    /**
     * Requires Android 11, a declared MANAGE_EXTERNAL_STORAGE, and the user's grant.
     * Otherwise returns false.
     */
    public static boolean hasAllFilesAccess(Context ctx) {
        if((Build.VERSION.SDK_INT >= 30)) {
            if(false == ArrayHelper.containsPermission(Manifest.permission.MANAGE_EXTERNAL_STORAGE, getRequestedPermissions(ctx))) {
                return false;
            }
            return Environment.isExternalStorageManager();
        }
        return false;
    }

    public static boolean hasOverlayPermission(Context ctx) {
        final String[] pkgInfoSignatures = getRequestedPermissions(ctx);
        // The overlay permission counts only when the app declares SYSTEM_ALERT_WINDOW and
        // Settings.canDrawOverlays reports the user's grant.
        if(pkgInfoSignatures != null && ArrayHelper.containsPermission(Manifest.permission.SYSTEM_ALERT_WINDOW, pkgInfoSignatures)) {
            return Settings.canDrawOverlays(ctx);
        }
        return false;
    }

    public static void setFitsSystemWindows(Window win, boolean value) {
        win.setDecorFitsSystemWindows(value);
    }

    public static void setFitsSystemWindowsCompat(Window win, boolean value) {
        final View decor = win.getDecorView();
        final int visibility = decor.getSystemUiVisibility();
        // true clears SYSTEM_UI_FLAG_LAYOUT_STABLE and false sets it, keeping the legacy
        // visibility flags in line with the window setting applied next. The masking keeps all
        // other flags.
        decor.setSystemUiVisibility(value ? (visibility & ~View.SYSTEM_UI_FLAG_LAYOUT_STABLE) : (visibility | View.SYSTEM_UI_FLAG_LAYOUT_STABLE));
        win.setDecorFitsSystemWindows(value);
    }

    public static Display getDisplay(Context context) {
        // From Android 11 the context's own display is preferred. Contexts not tied to a display
        // throw UnsupportedOperationException, and the code then falls through to the window
        // manager's default display.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            try {
                final Display dpy = context.getDisplay();
                if(null != dpy) {
                    return dpy;
                }
            } catch (UnsupportedOperationException ignore) {
            }
        }
        final WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if(null != wm) {
            return wm.getDefaultDisplay();
        }
        ThrowUtils.throwUnsupportedOp("check why wm is null!");
        return null;
    }

    /**
     * Usable size is the window bounds minus navigation bar and cutout insets, counted even when
     * the bars are hidden. For example, 1080x2400 with top 80 and bottom 126 gives 1080x2194.
     * Without window metrics, Display.getSize is used.
     */
    // The names other callers use for the sizes below and above.
    public static void getScreenSize(Context ctx, Point px) {
        getUsableSize(ctx, px);
    }

    public static void getRealSize(ContextWrapper ctx, Point px) {
        getRealSize2(ctx, px);
    }

    public static int screenHeight(Activity activity) {
        // Uses the usable size, so on Android 11 and later the navigation bar and cutout insets
        // are already subtracted from the height.
        Point px = new Point();
        getUsableSize(activity, px);
        return px.y;
    }

    public static int dp2px(float dp) {
        return (int) (dpToPx(dp) + 0.5f);
    }

    public static int dpToPixels(Context context, int dp) {
        // Reads the context's metrics first if that has not happened yet, so the result is in real
        // pixels even when no other code has initialized density.
        initDensity(context);
        return dpToPxRounded(dp);
    }

    public static void getUsableSize(final Context ctx, final Point px) {
        WindowMetrics windowMetrics = getWindowMetrics(ctx);
        // Navigation bars and the display cutout are combined and read ignoring visibility, so
        // hidden bars still shrink the result. Left plus right insets reduce the width, and top
        // plus bottom reduce the height.
        if(null != windowMetrics && (Build.VERSION.SDK_INT >= 30)) {
            final Rect offset = new Rect();
            WindowMetrics _windowMetrics = getWindowMetrics(ctx);
            if(null != _windowMetrics && (Build.VERSION.SDK_INT >= 30)) {
                final WindowInsets wi = _windowMetrics.getWindowInsets();
                final Insets insets = wi.getInsetsIgnoringVisibility(WindowInsets.Type.navigationBars() | WindowInsets.Type.displayCutout());
                offset.set(insets.left, insets.top, insets.right, insets.bottom);
            } else {
                offset.setEmpty();
            }

            final int wdiff = offset.left + offset.right;
            final int hdiff = offset.top + offset.bottom;
            final Rect bounds = windowMetrics.getBounds();

            px.x = bounds.width() - wdiff;
            px.y = bounds.height() - hdiff;
            return ;
        }
        // Before Android 11, Display.getSize supplies the size.
        getDisplay(ctx).getSize(px);
    }

    /**
     * An Activity uses its own WindowManager, so the metrics describe that window. Returns null
     * before Android 11.
     */
    public static final WindowMetrics getWindowMetrics(Context ctx) {
        if((Build.VERSION.SDK_INT >= 30)) {
            final WindowManager wm;
            if(ctx instanceof Activity) {
                wm = ((Activity)ctx).getWindowManager();
            } else {
                wm = ctx.getSystemService(WindowManager.class);
            }
            return wm.getCurrentWindowMetrics();
        }
        return null;
    }

    public static Rect getWindowBounds(WindowManager alias) {
        // Bounds of the given window manager's current window in pixels, including any areas under
        // the system bars.
        return alias.getCurrentWindowMetrics().getBounds();
    }

    public static void getRealSize2(final ContextWrapper am, Point px) {
        // For an Activity on Android 11 and later, the size is the activity window's bounds, which
        // can be smaller than the display in multi-window mode. In every other case it is the
        // display's real size, system decorations included.
        if((Build.VERSION.SDK_INT >= 30) && am instanceof Activity) {
            // The activity window's current bounds (what androidx.window's metrics calculator
            // returns from Android 11 on).
            final Activity activity = (Activity) am;
            final Rect bounds = activity.getWindowManager().getCurrentWindowMetrics().getBounds();
            px.x = bounds.width();
            px.y = bounds.height();
        } else {
            getDisplay(am).getRealSize(px);
        }
    }

    public static boolean isPathQuickRejected(Canvas canvas, Path path) {
        // True when the path lies entirely outside the canvas's current clip, so drawing it can be
        // skipped.
        return canvas.quickReject(path);
    }

    public static boolean isAutoRevokeEnabled(Context context) {
        final PackageManager pm = context.getPackageManager();
        // Auto-revoke is on unless the package is exempt, so the exemption flag is negated.
        return !pm.isAutoRevokeWhitelisted();
    }

    public static String getPermissionLabel(final Context ctx, final String perm) {
        final PackageManager pm = PackageManagerUtils.getPackageManagerFor(ctx);
        final Context appCtx = CoreApplication.instance;
        // These permissions take their labels from the app's own string resources instead of the
        // package manager, some only on the Android versions checked.
        if(perm.equals("com.lorsaza.gphone.permission.PICTURE_IN_PICTURE")) {
            return appCtx.getString(R.string.perm_label_pip);
        }
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU && perm.equals(Manifest.permission.POST_NOTIFICATIONS)) {
            return appCtx.getString(R.string.perm_label_noti);
        }
        if(perm.equals(Manifest.permission.BIND_NOTIFICATION_LISTENER_SERVICE)) {
            return appCtx.getString(R.string.perm_label_noti_access);
        }
        if(perm.equals(Manifest.permission.PACKAGE_USAGE_STATS)) {
            return appCtx.getString(R.string.perm_label_usage_stats);
        }
        if((Build.VERSION.SDK_INT >= 31) && perm.equals(Manifest.permission.SCHEDULE_EXACT_ALARM)) {
            return appCtx.getString(R.string.perm_label_alarm);
        }
        if((Build.VERSION.SDK_INT >= 31) && perm.equals(Manifest.permission.BIND_ACCESSIBILITY_SERVICE)) {
            return appCtx.getString(R.string.perm_label_bind_acc_svc);
        }
        String revisedPerm;
        // All-files access is labeled with WRITE_EXTERNAL_STORAGE's platform label.
        if(perm.equals(Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            revisedPerm = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        } else {
            revisedPerm = perm;
        }
        try {
            final String label = pm.getPermissionInfo(revisedPerm, 0).loadLabel(pm).toString();
            // Capitalizes the first character in the app's locale, so "read your contacts" becomes
            // "Read your contacts". Any failure, such as an unknown permission or an empty label,
            // returns the permission name itself.
            return label.substring(0, 1).toUpperCase(Strings.getLocale()) + label.substring(1);
        } catch (Exception ignore) {
        }
        return revisedPerm;
    }

    public static boolean isRectQuickRejected(Canvas canvas, RectF rf) {
        return canvas.quickReject(rf);
    }

    public static boolean isRectQuickRejectedBounds(Canvas canvas, float left, float top, float right, float bottom) {
        return canvas.quickReject(left, top, right, bottom);
    }

    public static Icon createAdaptiveIconFromUri(Uri uri) {
        return Icon.createWithAdaptiveBitmapContentUri(uri);
    }

    public static void setContentCaptureImportant(View view) {
        view.setImportantForContentCapture(View.IMPORTANT_FOR_CONTENT_CAPTURE_YES);
    }

    public static CharSequence getStateDescription(AccessibilityNodeInfo node) {
        return node.getStateDescription();
    }

    public static void setStateDescription(AccessibilityNodeInfo node, CharSequence desc) {
        node.setStateDescription(desc);
    }

    public static void setOutlinePath(Outline dst, PathHolder src) {
        if(null != src) {
            // The outline takes the path held by src; a null holder goes to ThrowUtils instead,
            // and nothing is set.
            dst.setPath(src.path);
        } else {
            ThrowUtils.throwUnsupportedOp("Unable to obtain android.graphics.Path");
        }
    }


    /** dp to whole pixels (HideAppsWnd's name for it; the same value the other windows' page margin uses). */
    public static int resolveId(int dp) {
        return dpToPxRounded(dp);
    }

    /**
     * The permissions this app declares (PackageInfo.requestedPermissions of its own package); null
     * when it declares none or the package manager cannot tell.
     */
    public static String[] getRequestedPermissions(Context context) {
        try {
            return context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
        } catch (Throwable e) {
            return null;
        }
    }
}
