/*
 * Static helpers that wrap framework calls on views, windows, drawables, notifications, WebViews,
 * permissions and storage, often choosing a path by SDK level. Broadcast receiver registration
 * checks the export flags first, then routes by API level, and on older releases falls back to a
 * permission built from the package name. The status and navigation bar setters share one pattern:
 * detect a translucent-bar theme or flag, add the system-bar-backgrounds flag when allowed, then
 * call the window setter or, under API 35 support, reflective methods cached in two static fields.
 * Color state lists are cached per Resources and theme pair under a shared lock, and module checks
 * are memoized per package name under another.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.app.ForegroundServiceStartNotAllowedException;
import android.app.Notification;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.Insets;
import android.graphics.Matrix;
import android.graphics.Outline;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.ColorStateListDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Trace;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;
import android.os.storage.VolumeInfo;
import android.provider.DocumentsContract;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.DisplayCutout;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewRenderProcess;
import android.webkit.WebViewRenderProcessClient;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.PermissionChecker;
import androidx.core.content.res.ColorStateListInflaterCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.work.impl.foreground.SystemForegroundService;

import com.lorsaza.gphone.base.gab.wnd.blBaseGgFrgWnd;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

/**
 * Abstract holder of static helpers; its only state is the two reflective Method fields, which
 * initStatusBarMethods fills lazily.
 */
public abstract class WindowCompat {
    public static Insets createInsets(final int left, final int top, final int right, final int bottom){
        return Insets.of(left, top, right, bottom);
    }

    public static String getOperationPackageName(final Context context){
        return context.getOpPackageName();
    }

    public static Intent registerReceiverCompat(final Context context, final BroadcastReceiver receiver, final IntentFilter filter, final String broadcastPermission, final int flags){
        // Exactly one export flag must be set. This branch rejects neither being set and the next
        // rejects both. If the fail call returns, null is returned and no receiver is registered.
        if((flags & Context.RECEIVER_EXPORTED) == 0 && (flags & Context.RECEIVER_NOT_EXPORTED) == 0)
        {
            Checks.fail("One of either RECEIVER_EXPORTED or RECEIVER_NOT_EXPORTED is required");
            return null;
        }
        else if((flags & Context.RECEIVER_EXPORTED) != 0 && (flags & Context.RECEIVER_NOT_EXPORTED) != 0)
        {
            Checks.fail("Cannot specify both RECEIVER_EXPORTED and RECEIVER_NOT_EXPORTED");
            return null;
        }
        else if(Build.VERSION.SDK_INT >= 33)
            return NotificationHelper.registerReceiverApi33(context, receiver, filter, broadcastPermission, flags);
        else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            return ViewCompatUtils.registerReceiverCompat(context, receiver, filter, broadcastPermission, flags);
        else
        {
            // Before API 26 the platform call takes no export flags. A not-exported receiver with
            // no caller permission is therefore guarded by the app's own dynamic permission, so
            // only senders holding it can reach the receiver.
            if((flags & Context.RECEIVER_NOT_EXPORTED) != 0 && broadcastPermission == null)
                return context.registerReceiver(receiver, filter, getDynamicReceiverPermission(context), /*scheduler=*/null);
            return context.registerReceiver(receiver, filter, broadcastPermission, /*scheduler=*/null);
        }
    }

    /**
     * Builds "<package>.DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION" from the application package,
     * for example "com.example.app.DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION", and returns it if it
     * is granted. On Q and later it retries with the op package name. When neither is granted it
     * reports the failure and returns null.
     */
    public static String getDynamicReceiverPermission(final Context context){
        final String permissionString = context.getApplicationContext().getPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION";
        final int permissionStatus = PermissionChecker.checkSelfPermission(context, permissionString);
        if(permissionStatus != PackageManager.PERMISSION_GRANTED)
        {
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
            {
                final String newPermissionString = context.getOpPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION";
                final int newPermissionStatus = PermissionChecker.checkSelfPermission(context, newPermissionString);
                if(newPermissionStatus != PackageManager.PERMISSION_GRANTED)
                    StateChecks.fail(StringUtils2.concat("Permission ", newPermissionString, " is required by your application to receive broadcasts, please add it to your manifest"));
                else
                    return newPermissionString;
            }
            else
                StateChecks.fail(StringUtils2.concat("Permission ", permissionString, " is required by your application to receive broadcasts, please add it to your manifest"));
            return null;
        }
        return permissionString;
    }

    public static float getTransitionAlpha(final View view){
        return view.getTransitionAlpha();
    }

    public static void setTransitionAlpha(final View view, final float alpha){
        view.setTransitionAlpha(alpha);
    }

    public static void setTransitionVisibility(final View view, final int vis){
        view.setTransitionVisibility(vis);
    }

    /**
     * Places the view directly by its four frame edges.
     */
    public static void setBounds(final View view, final int left, final int top, final int right, final int bottom){
        view.setLeftTopRightBottom(left, top, right, bottom);
    }

    /**
     * While suppressed, layout requests on the group are held back. Turning suppression off runs a
     * layout if one was requested in the meantime.
     */
    public static void setLayoutSuppressed(final ViewGroup parent, final boolean suppressed){
        parent.suppressLayout(suppressed);
    }

    /**
     * Reads a float through a fixed compiled resource id from the app's own resources.
     */
    public static float getResourceFloat(final Resources resources){
        return resources.getFloat(2131165285);
    }

    /**
     * Returns null for a null drawable, and the same instance when no tint is given. With a tint,
     * the drawable is mutated first so the tint does not spread to other drawables that share its
     * constant state. A null mode keeps the drawable's current tint mode.
     */
    public static Drawable applyTint(final Drawable tintable, final ColorStateList tint, final PorterDuff.Mode tintMode){
        if(tintable == null)
            return null;

        final Drawable wrappedDrawable;
        if(tint != null)
        {
            wrappedDrawable = tintable.mutate();
            wrappedDrawable.setTintList(tint);
            if(tintMode != null)
                wrappedDrawable.setTintMode(tintMode);
        }
        else
            wrappedDrawable = tintable;
        return wrappedDrawable;
    }

    /**
     * Looks up the cache by Resources and theme, then by resource id. On a miss it inflates an XML
     * selector and caches it. Plain colour values and failed inflations go through
     * Resources.getColorStateList and are not cached, so they are resolved again on every call.
     */
    public static ColorStateList loadCachedColorStateList(final Context context, final int colorResource){
        final Resources resources = context.getResources();
        final Resources.Theme theme = context.getTheme();
        final ResourcesThemeKey thisKey = new ResourcesThemeKey(resources, theme);

        ColorStateList colorStateList;

        // Try and retrieve the ColorStateList for the Resources object and theme combination
        synchronized (ColorStateListCache.cacheLock)
        {
            final SparseArray<CachedColorStateList> themeColors = ColorStateListCache.cache.get(thisKey);
            if(themeColors != null && themeColors.size() > 0)
            {
                final CachedColorStateList cachedResult = themeColors.get(colorResource);
                if(cachedResult != null)
                {
                    // We've found a correctly themed value
                    if(cachedResult.configuration.equals(resources.getConfiguration()) && (theme == null && cachedResult.themeHash == 0 || theme != null && cachedResult.themeHash == theme.hashCode()))
                        colorStateList = cachedResult.tint;
                    else
                    {
                        // The entry is stale, so remove it and create a new colour instead.
                        themeColors.remove(colorResource);
                        colorStateList = null;
                    }
                }
                else
                    colorStateList = null;
            }
            else
                colorStateList = null;
        }

        if(colorStateList != null)
            // If we found a cached List, return it
            return colorStateList;

        // The TypedValue is reused per thread to avoid an allocation on each call. Because each
        // thread has its own, it can be filled outside the lock.
        final ThreadLocal<TypedValue> localTypedValueHolder = ColorStateListCache.typedValueHolder;
        TypedValue value = localTypedValueHolder.get();
        if(value == null)
        {
            value = new TypedValue();
            localTypedValueHolder.set(value);
        }

        // Passing true resolves references, so an alias to a colour reports the final value's
        // type.
        resources.getValue(colorResource, value, true);

        // A type within the colour-int range is a plain colour. Anything else is treated as an XML
        // colour selector.
        if(value.type < TypedValue.TYPE_FIRST_COLOR_INT || value.type > TypedValue.TYPE_LAST_COLOR_INT)
        {
            @SuppressWarnings("resource")
            final XmlResourceParser parser = resources.getXml(colorResource);
            try {
                colorStateList = ColorStateListInflaterCompat.createFromXml(resources, parser, theme);
            }
            catch (final Exception e){
                // Any parse failure ends up in the getColorStateList fallback below.
                colorStateList = null;
            }
        }
        else
            colorStateList = null;
        if(colorStateList != null)
        {
            // The bucket is fetched again because another thread may have created it between the
            // two locked sections.
            synchronized (ColorStateListCache.cacheLock)
            {
                // First check if there is an existing cache for this key
                SparseArray<CachedColorStateList> themeColors = ColorStateListCache.cache.get(thisKey);
                if(themeColors == null)
                {
                    themeColors = new SparseArray<>();
                    ColorStateListCache.cache.put(thisKey, themeColors);
                }
                // Now add the new cache value
                themeColors.append(colorResource, new CachedColorStateList(colorStateList, thisKey.resources.getConfiguration(), theme));
            }
        }
        else
            colorStateList = resources.getColorStateList(colorResource, theme);
        return colorStateList;
    }

    /**
     * Returns false when there is no window, when FLAG_FULLSCREEN is set, or when the decor view
     * has the low-profile, fullscreen or immersive UI flag. Otherwise it returns true only if
     * getStatusBarHeight reports more than 0 px.
     */
    public static boolean hasVisibleStatusBar2(final blBaseGgFrgWnd bwfWnd) {
        final Window wnd = bwfWnd.getWindow();
        if(wnd != null && (wnd.getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) == 0)
        {
            final View decorView = wnd.getDecorView();
            if(decorView != null) {
                final int systemUiVisibility = decorView.getSystemUiVisibility();
                if ((systemUiVisibility & View.SYSTEM_UI_FLAG_LOW_PROFILE) != 0 || (systemUiVisibility & View.SYSTEM_UI_FLAG_FULLSCREEN) != 0 || (systemUiVisibility & View.SYSTEM_UI_FLAG_IMMERSIVE) != 0)
                    return false;
            }
            return getStatusBarHeight(bwfWnd) > 0;
        }
        return false;
    }

    public static void setNavigationBarColorCompat(final blBaseGgFrgWnd wnd, final int navigationBarColor) {
        // Translucent navigation counts as native_immersive when either the theme attribute or the
        // window flag sets it. The background flag is added only when the bar is not translucent
        // and the flag is not already present. The colour is still written unless the app has API
        // 35 support and gesture navigation is on, and any exception from that write is swallowed.
        final Window window = wnd.getWindow();
        if(window != null) {
            final Window wndWindow = wnd.getWindow();
            boolean native_immersive = false;
            if (wndWindow != null) {
                final TypedArray a = wnd.obtainStyledAttributes(new int[]{
                        android.R.attr.windowTranslucentNavigation
                });
                native_immersive = a.getBoolean(0, false);
                // The TypedArray is recycled right after reading one boolean and must not be used
                // afterwards.
                a.recycle();
                if ((wndWindow.getAttributes().flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION) != 0) native_immersive = true;
            }
            final boolean set_navigationbar_color = !native_immersive && !isDrawsSystemBarBackgrounds(wnd);
            if(set_navigationbar_color)
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            final BaseApplication context = ContextUtils.getAppContext();
            if (!AppWidgetUtils.hasTargetApi35Support(context) || !isGestureNavigationEnabled(context)) {
                try {
                    window.setNavigationBarColor(navigationBarColor);
                } catch (final Throwable ignored){}
            }
        }
    }

    @SuppressWarnings("ConstantConditions")
    public static boolean isGestureNavigationEnabled(final Context context){
        int navigationMode = 0;
        if (AppWidgetUtils.isAndroid10OrLater()) {
            try {
                navigationMode = Settings.Secure.getInt(context.getContentResolver(), "navigation_mode", 0);
            } catch (final Throwable ignored) {
                final Resources resources = context.getResources();
                final Integer localResourceId = PackageUtils.findResourceId(resources, "config_navBarInteractionMode", "integer", "android");
                final int resourceId = localResourceId != null ? localResourceId : 0;
                navigationMode = resourceId > 0 ? resources.getInteger(resourceId) : 0;
            }
        }
        // Navigation mode 2 is gesture navigation
        return 2 == navigationMode;
    }

    public static boolean isLargeScreenDevice(final Context context) {
        // Any one condition is enough: gesture navigation, a smallest width of at least 600 dp, or
        // configuration orientation 1, which is Configuration.ORIENTATION_PORTRAIT.
        return isGestureNavigationEnabled(context) || DeviceUtils.getSmallestScreenWidthDp(context) >= 600f || context.getResources().getConfiguration().orientation == 1;
    }

    /**
     * True only when isLargeScreenDevice holds, the window exists, the decor view carries
     * SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION, and NavigationBarCheck.check passes, in that order.
     */
    public static boolean isLightStatusBarActive(final FragmentActivity fragActivity){
        if (isLargeScreenDevice(fragActivity)) {
            final Window wndWindow = fragActivity.getWindow();
            if (wndWindow != null
                    && (wndWindow.getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION) == View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    && NavigationBarCheck.check(fragActivity))
                return true;
        }
        return false;
    }

    /**
     * Takes the framework dimen "status_bar_height" in pixels, or 0 if it is not found. On Android
     * 10 and later a display cutout can raise the result. For example, a 63 px dimen and a 88 px
     * safe top inset give 88.
     */
    public static int getStatusBarHeight(final Context context) {
        final Resources resources = context.getResources();
        int statusBarHeight = 0;
        final Integer localResourceId = PackageUtils.findResourceId(resources, "status_bar_height", "dimen", "android");

        final int resourceId = localResourceId == null ? 0 : localResourceId;
        if (resourceId != 0) {
            statusBarHeight = resources.getDimensionPixelSize(resourceId);
        }
        if (AppWidgetUtils.isAndroid10OrLater()) {
            final DisplayCutout cutoutLocal = DeviceUtils.getDisplay(context).getCutout();
            if (cutoutLocal != null) {
                return Math.max(statusBarHeight, cutoutLocal.getSafeInsetTop());
            }
        }
        return statusBarHeight;
    }

    /**
     * Both stay null until initStatusBarMethods resolves them. A failed lookup leaves the
     * unresolved one null.
     */
    public static Method getEdgeStatusBarColorMethod;
    public static Method setEdgeStatusBarColorMethod;

    /**
     * The lookup is retried on every call while either handle is null. If the getter resolves but
     * the setter fails, the getter stays set and the setter stays null.
     */
    public static void initStatusBarMethods() {
        if ((getEdgeStatusBarColorMethod == null) || (setEdgeStatusBarColorMethod == null)) {
            try {
                getEdgeStatusBarColorMethod = blBaseGgFrgWnd.class.getMethod("GetStatusBarColorForEdge2EdgeWnd");
                setEdgeStatusBarColorMethod = blBaseGgFrgWnd.class.getMethod("SetStatusBarColorForEdge2EdgeWnd", int.class);
            } catch (final Throwable ignored) {
            }
        }
    }

    /**
     * With API 35 support, only activities passing ActivityUtil.hasBlankClassName get a colour,
     * through the reflective getter; all others get 0. Without that support for either the
     * activity or the app context, it reads the window's colour. A throw or a null result yields
     * 0.
     */
    public static int getStatusBarColor(final Activity activity) {
        final Window window = activity.getWindow();
        if (window != null) {
            if (AppWidgetUtils.hasTargetApi35Support(activity)) {
                if (ActivityUtil.hasBlankClassName(activity)) {
                    initStatusBarMethods();
                    if (getEdgeStatusBarColorMethod != null) {
                        final Integer status_bar_color;
                        try {
                            status_bar_color = (Integer) getEdgeStatusBarColorMethod.invoke(activity);
                        } catch (final Throwable ignored) {
                            return 0;
                        }
                        return status_bar_color == null ? 0 : status_bar_color;
                    }
                }
            } else if (!AppWidgetUtils.hasTargetApi35Support(ContextUtils.getAppContext())) {
                try {
                    return window.getStatusBarColor();
                } catch (final Throwable ignored) {
                }
            }
        }
        return 0;
    }

    /**
     * Uses the same translucent-status detection and flag handling as the navigation bar setter.
     * Under API 35 support the colour goes only through the reflective setter, and only for
     * activities passing hasBlankClassName. Otherwise, when neither the activity nor the app
     * context has that support, the window setter is called. Exceptions are ignored in both paths.
     */
    public static void setStatusBarColor(final Activity activity, final int color) {
        final Window window = activity.getWindow();
        if (window != null) {
            final Window wndWindow = activity.getWindow();
            boolean native_immersive = false;
            if (wndWindow != null) {
                final TypedArray a = activity.obtainStyledAttributes(new int[]{
                        android.R.attr.windowTranslucentStatus
                });
                native_immersive = a.getBoolean(0, false);
                a.recycle();
                if ((wndWindow.getAttributes().flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS) != 0) native_immersive = true;
            }
            final boolean set_statusbar_color = !native_immersive && !isDrawsSystemBarBackgrounds(activity);
            if (set_statusbar_color) window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            if (AppWidgetUtils.hasTargetApi35Support(activity)) {
                if (ActivityUtil.hasBlankClassName(activity)) {
                    initStatusBarMethods();
                    if (setEdgeStatusBarColorMethod != null) {
                        try {
                            setEdgeStatusBarColorMethod.invoke(activity, color);
                        } catch (final Throwable ignored) {
                        }
                    }
                }
            } else if (!AppWidgetUtils.hasTargetApi35Support(ContextUtils.getAppContext())) {
                try {
                    window.setStatusBarColor(color);
                } catch (final Throwable ignored) {
                }
            }
        }
    }

    /**
     * Queries aggregated usage over the last 90 days (90 × 86,400,000 = 7,776,000,000 ms) up to
     * one second past now. It collects packages whose visible time (Q and later) or foreground
     * time (earlier) is zero. Without usage access it returns an empty set. Packages missing from
     * the stats entirely are not reported.
     */
    public static Set<String> getUnusedPackages(final Context context) {
        final long day_ms = (long) 1000 * 60 * 60 * 24;
        final long cur_time_ms = System.currentTimeMillis();
        final long end_time = cur_time_ms + 1000;
        final long start_time = cur_time_ms - (day_ms * 90);
        if (end_time <= start_time || !ContextUtils.hasUsageAccess(context)) return Collections.emptySet();

        // The result set keeps the order in which the returned map iterates.
        final Map<String, UsageStats> data = context.getSystemService(UsageStatsManager.class).queryAndAggregateUsageStats(start_time, end_time);
        final Set<String> set = new LinkedHashSet<>();
        for (final Map.Entry<String, UsageStats> entry: data.entrySet()) {
            final String key = entry.getKey();
            final UsageStats stats = entry.getValue();
            final long visible_time = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? stats.getTotalTimeVisible() : stats.getTotalTimeInForeground();
            if (visible_time == 0) set.add(key);
        }
        return set;
    }

    /**
     * Always false below Android 10. Otherwise the result is computed once per package name and
     * cached under the lock, true or false, and this method does not recompute it. A package
     * counts as a module if it is in the known name set, or if getModuleInfo succeeds, or if its
     * sourceDir matches the APEX directory path. The PackageManager calls run while the lock is
     * held.
     */
    public static boolean isPackageModule(final PackageManager pm, final String pkgName) {
        final boolean isModule;
        if (AppWidgetUtils.isAndroid10OrLater()) {
            synchronized (PackageModuleCache.cacheLock) {
                Boolean cached_val = PackageModuleCache.cache.get(pkgName);
                if (cached_val == null) {
                    final boolean is_module = ((Set<?>) PackageModuleCache.moduleNames.getValue()).contains(pkgName);
                    if (is_module) cached_val = true;
                    else {
                        cached_val = false;
                        if (AppWidgetUtils.isAndroid10OrLater()) {
                            try {
                                pm.getModuleInfo(pkgName, 0);
                                cached_val = true;
                            } catch (final Throwable ignored) {
                                // Not a known module: decide from the package's source location
                                final PackageInfo pkgInfo = PackageUtils.getPackageInfoCompat(pm, pkgName, PackageUtils.extraFlagsMask);
                                // A missing PackageInfo, ApplicationInfo or sourceDir leaves the
                                // cached value false.
                                final ApplicationInfo appInfoOrNull = pkgInfo == null ? null : pkgInfo.applicationInfo;
                                final String sourceDirOrNull = appInfoOrNull == null ? null : appInfoOrNull.sourceDir;
                                if (sourceDirOrNull != null) {
                                    cached_val = FileComparer.filesMatch(pkgInfo.applicationInfo.sourceDir, Environment.getApexDirectory().getAbsolutePath(), false);
                                }
                            }
                        }
                    }
                    PackageModuleCache.cache.put(pkgName, cached_val);
                }
                isModule = cached_val;
            }
        } else isModule = false;
        return isModule;
    }

    /**
     * A ColorDrawable becomes a single-colour list. A ColorStateListDrawable, on Q and later,
     * returns its own list. Every other drawable, including null, gives null.
     */
    public static ColorStateList toColorStateList(final Drawable drawable) {
        if (drawable instanceof ColorDrawable) {
            return ColorStateList.valueOf(((ColorDrawable) drawable).getColor());
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && drawable instanceof ColorStateListDrawable) {
            return ((ColorStateListDrawable) drawable).getColorStateList();
        }
        return null;
    }

    /**
     * Converts the matrix in place from window coordinates into this view's local coordinates.
     */
    public static void toLocalMatrix(final View view, final Matrix matrix) {
        view.transformMatrixToLocal(matrix);
    }

    /**
     * Converts the matrix in place from this view's local coordinates into window coordinates.
     */
    public static void toGlobalMatrix(final View view, final Matrix matrix) {
        view.transformMatrixToGlobal(matrix);
    }

    /**
     * Returns the other drawable when one is null. A size of -1 means use the foreground's
     * intrinsic size, then the background's. A size larger than the background is shrunk to fit
     * inside it while keeping the requested aspect ratio.
     */
    public static Drawable combineDrawables(final Drawable bg, final Drawable fg, final int pw, int ph) {
        if (bg == null) return fg;
        if (fg == null) return bg;

        int out_width = pw;
        if (out_width == -1) {
            out_width = fg.getIntrinsicWidth();
            if (out_width == -1) out_width = bg.getIntrinsicWidth();
        }
        int out_height = ph;
        if (out_height == -1) {
            out_height = fg.getIntrinsicHeight();
            if (out_height == -1) out_height = bg.getIntrinsicHeight();
        }

        // For a 100×50 background and a 200×200 request: in_ratio 1.0 < bg_ratio 2.0, so the
        // height becomes 50 and the width 50. A 300×100 request has ratio 3 ≥ 2, so it becomes
        // 100×33.
        if (out_width > bg.getIntrinsicWidth() || out_height > bg.getIntrinsicHeight()) {
            final float in_ratio = (float) out_width / out_height;
            final float bg_ratio = (float) bg.getIntrinsicWidth() / bg.getIntrinsicHeight();

            if (in_ratio >= bg_ratio) {
                out_width = bg.getIntrinsicWidth();
                out_height = (int) (out_width / in_ratio);
            } else {
                out_height = bg.getIntrinsicHeight();
                out_width = (int) (in_ratio * out_height);
            }
        }

        // Layer 0 (background) fills the LayerDrawable's bounds. Layer 1 (foreground) gets the
        // computed size, centred.
        final Drawable[] arr_drawable = new Drawable[2];
        arr_drawable[0] = bg;
        arr_drawable[1] = fg;
        final LayerDrawable drawable = new LayerDrawable(arr_drawable);
        drawable.setLayerSize(1, out_width, out_height);
        drawable.setLayerGravity(1, Gravity.CENTER);
        return drawable;
    }

    /**
     * A given initialUri is only attached to a plain OPEN_DOCUMENT_TREE intent, and only on API 26
     * and later. Without one, a StorageManager lets API 29+ use the primary volume's own intent,
     * while older releases build the root URI themselves. Without a StorageManager, the root is
     * derived from the primary public volume's filesystem UUID, or "primary".
     */
    public static Intent createOpenDocumentTreeIntent(final FragmentActivity activity, Uri initialUri) {
        if (initialUri == null) {
            final StorageManager storageManager = (StorageManager) activity.getSystemService(Context.STORAGE_SERVICE);
            final String primaryRoot = "primary";
            if (storageManager != null) {
                final StorageVolume primaryVolume = storageManager.getPrimaryStorageVolume();
                final int sdk = Build.VERSION.SDK_INT;
                if (sdk >= 29) {
                    return primaryVolume.createOpenDocumentTreeIntent();
                }
                final Uri rootUri = DocumentsContract.buildRootUri("com.android.externalstorage.documents",
                        !primaryVolume.isEmulated() ? primaryVolume.getUuid() : primaryRoot);
                final Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT_TREE")
                        .putExtra("android.provider.extra.SHOW_ADVANCED", true);
                if (rootUri != null && sdk >= 26) {
                    intent.putExtra("android.provider.extra.INITIAL_URI", rootUri);
                }
                return intent;
            }
            // This path is reached only when the first StorageManager lookup returned null. A
            // throwing emulation check leaves emulated false.
            boolean emulated = false;
            try {
                emulated = Environment.isExternalStorageEmulated();
            } catch (final Throwable ignored) {}
            String fsUuid = null;
            if (!emulated) {
                final StorageManager volumeStorageManager = (StorageManager) activity.getSystemService(Context.STORAGE_SERVICE);
                if (volumeStorageManager != null) {
                    // Use the file system UUID of the primary public volume
                    final Iterator<?> iterator = StorageVolumes.getVolumes(volumeStorageManager).iterator();
                    while (iterator.hasNext()) {
                        final VolumeInfo info = (VolumeInfo) iterator.next();
                        if (info.isPrimary() && info.getType() == 0) {
                            fsUuid = info.getFsUuid();
                            break;
                        }
                    }
                }
            }
            initialUri = DocumentsContract.buildRootUri("com.android.externalstorage.documents", fsUuid != null ? fsUuid : primaryRoot);
        }
        final Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT_TREE")
                .putExtra("android.provider.extra.SHOW_ADVANCED", true);
        if (initialUri != null && Build.VERSION.SDK_INT >= 26) {
            intent.putExtra("android.provider.extra.INITIAL_URI", initialUri);
        }
        return intent;
    }

    /**
     * Begin and end use the same section name and cookie 0, so each begin must be paired with one
     * end. Overlapping updates cannot be told apart.
     */
    public static void beginGlanceUpdateTrace() {
        Trace.beginAsyncSection("GlanceAppWidget::update", 0);
    }

    public static void endUpdateTrace(){
        Trace.endAsyncSection("GlanceAppWidget::update", 0);
    }

    public static boolean isTraceEnabled(){
        return Trace.isEnabled();
    }

    public static void clearRenderProcessClient(final WebView webView){
        webView.setWebViewRenderProcessClient(null);
    }

    public static WebViewRenderProcessClient getRenderProcessClient(final WebView webView){
        return webView.getWebViewRenderProcessClient();
    }

    public static WebViewRenderProcess getRenderProcess(final WebView webView){
        return webView.getWebViewRenderProcess();
    }

    public static void setRenderProcessClient(final WebView webView, final Executor executor){
        // Passes a null client together with the executor, so no client callbacks are installed.
        webView.setWebViewRenderProcessClient(executor, null);
    }

    /**
     * Never modifies the input. It returns the same array if state_checked appears before the
     * first zero. Otherwise it fills the first zero slot in a clone, or appends to a copy one
     * element longer. For example {A, 0, 0} becomes {A, checked, 0}, and {A, B} becomes {A, B,
     * checked}.
     */
    public static int[] addCheckedState(final int[] current) {
        for (int i = 0; i < current.length; i++) {
            final int state = current[i];
            if (state == android.R.attr.state_checked) {
                return current;
            }
            if (state == 0) {
                // Fill the first empty slot in a copy
                final int[] filled = current.clone();
                filled[i] = android.R.attr.state_checked;
                return filled;
            }
        }
        final int[] suffix = Arrays.copyOf(current, current.length + 1);
        suffix[current.length] = android.R.attr.state_checked;
        return suffix;
    }

    /**
     * True on API 26 (O) and later.
     */
    public static final boolean isOreoOrNewer(){
        final boolean oreo_or_newer;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) oreo_or_newer = true;
        else oreo_or_newer = false;
        return oreo_or_newer;
    }

    public static void clearBubbleMetadata(final Notification.Builder builder) {
        builder.setBubbleMetadata(null);
    }

    /**
     * Controls whether the system may add its own generated contextual actions, such as smart
     * replies, to this notification.
     */
    public static void setAllowGeneratedActions(final Notification.Builder builder, final boolean allowGeneratedReplies) {
        builder.setAllowSystemGeneratedContextualActions(allowGeneratedReplies);
    }

    public static void disableContextualAction(final Notification.Action.Builder actionBuilder) {
        actionBuilder.setContextual(false);
    }

    /**
     * Only ForegroundServiceStartNotAllowedException and SecurityException are caught. Each of
     * them just calls WorkManagerHelper.getInstance(), and any other exception reaches the caller.
     */
    public static void startForegroundCompat(final SystemForegroundService service, final int notificationId, final Notification notification, final int fgsType) {
        // A refused start is swallowed
        try {
            service.startForeground(notificationId, notification, fgsType);
        } catch (final ForegroundServiceStartNotAllowedException e) {
            WorkManagerHelper.getInstance();
        } catch (final SecurityException e) {
            WorkManagerHelper.getInstance();
        }
    }

    /**
     * No exception handling: a refused start reaches the caller.
     */
    public static void startForegroundDirect(final SystemForegroundService service, final int notificationId, final Notification notification, final int fgsType) {
        service.startForeground(notificationId, notification, fgsType);
    }

    /**
     * Below API 33, POST_NOTIFICATIONS is not a runtime permission, so it is answered from whether
     * notifications are enabled for the app. Every other permission is checked against this
     * process's pid and uid.
     */
    public static int checkPermissionGranted(final Context context, final String permission) {
        if(permission != null) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                if (TextUtils.equals("android.permission.POST_NOTIFICATIONS", permission)) {
                    final boolean enabled = NotificationManagerCompat.from(context).areNotificationsEnabled();
                    return enabled ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
                }
            }
            return context.checkPermission(permission, android.os.Process.myPid(), android.os.Process.myUid());
        }
        ArgumentChecks.fail("permission must be non-null");
        return 0;
    }

    /**
     * From R, any path is accepted. On Q a non-convex path makes setConvexPath throw, and that
     * throw is ignored. Earlier releases check convexity first. In both older cases a non-convex
     * path leaves the outline unchanged.
     */
    public static void setOutlineFromPath(final Outline outline, final Path path) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) outline.setPath(path);
        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            try {
                OutlineHelper.setOutlineConvexPath(outline, path);
            } catch (final IllegalArgumentException ignored) {}
        } else if (path.isConvex()) {
            OutlineHelper.setOutlineConvexPath(outline, path);
        }
    }

    /**
     * Registers callbacks scoped to this one activity rather than application-wide.
     */
    public static final void registerLifecycleCallbacks(final Activity activity, final Application.ActivityLifecycleCallbacks callbacks){
        activity.registerActivityLifecycleCallbacks(callbacks);
    }

    /**
     * Rebases the theme against the current configuration of its resources.
     */
    public static void rebaseTheme(final Resources.Theme theme){
        theme.rebase();
    }

    /**
     * Reads the window's flag field directly, so the activity must already have a window.
     */
    public static boolean isDrawsSystemBarBackgrounds(final android.app.Activity activity) {
        return (activity.getWindow().getAttributes().flags & android.view.WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS) != 0;
    }

}
