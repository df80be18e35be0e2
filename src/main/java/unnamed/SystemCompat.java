/*
 * Static helpers over Android platform calls: the disabled alpha, resource id lookups, power,
 * package, accessibility, shortcut and parcelable APIs, a one-time request for the clear-cache
 * tile, and the running processes of this app's uid. For process lookup, getSameUidProcesses turns
 * ActivityManager entries into ProcessDetails. getCurrentProcessInfo then picks this pid from them
 * or builds an entry from the process name. Resource and locale work is passed on to AppResources.
 * Several helpers call API 33 methods with no level check of their own, so callers must run on
 * that level or newer.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.LocaleConfig;
import android.app.LocaleManager;
import android.app.StatusBarManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ShortcutInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.os.Bundle;
import android.os.LocaleList;
import android.os.PowerManager;
import android.os.Process;
import android.util.TypedValue;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.collection.MutableScatterMap;
import androidx.core.content.res.ResourcesCompat;

import com.lorsaza.gphone.app2sd.QsTiles.ClearCacheTileSrvc;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

public abstract class SystemCompat {

    // Disabled alpha scaled to 0..256, a themed value wins over the resource default
    public static int getDisabledAlphaValue(Context context) {
        float alpha;
        Resources resources = context.getResources();
        // From API 29 ResourcesCompat.getFloat reads the float resource directly. Older levels
        // fill a TypedValue and accept only type 4, TypedValue.TYPE_FLOAT; any other type throws
        // NotFoundException.
        if (Build.VERSION.SDK_INT >= 29) {
            ThreadLocal<TypedValue> threadLocal = ResourcesHelper.TEMP_TYPED_VALUE;
            alpha = ResourcesCompat.getFloat(resources, 2131165285);
        } else {
            ThreadLocal<TypedValue> threadLocal2 = ResourcesHelper.TEMP_TYPED_VALUE;
            TypedValue typedValue = threadLocal2.get();
            // One TypedValue is reused per thread; it is created and stored on that thread's first
            // call.
            if (typedValue == null) {
                TypedValue typedValue2 = new TypedValue();
                threadLocal2.set(typedValue2);
                typedValue = typedValue2;
            }
            resources.getValue(2131165285, typedValue, true);
            if (typedValue.type == 4) {
                alpha = typedValue.getFloat();
            } else {
                throw new Resources.NotFoundException("Resource ID #0x" + Integer.toHexString(2131165285) + " type #0x" + Integer.toHexString(typedValue.type) + " is not valid");
            }
        }
        // When obtainAttribute returns a holder, the theme's android:disabledAlpha replaces the
        // resource value. A failed read keeps the resource value, and the attributes are recycled
        // either way.
        MultiPurposeHolder holder = ThemeAttrUtils.obtainAttribute(context, android.R.attr.disabledAlpha);
        if (holder != null) {
            try {
                alpha = ((TypedArray) holder.lock).getFloat(0, alpha);
            } catch (Exception ignored) {
            } finally {
                holder.recycleAttributes();
            }
        }
        // Rounds to nearest: an alpha of 0.38 gives 97.28 + 0.5 = 97.78, which truncates to 97.
        return (int) ((alpha * 256.0f) + 0.5f);
    }

    /** The id of the named resource, or null when it is not defined. */
    public static Integer getIdentifier(Resources resources, String name, String type, String packageName) {
        // 0 is the platform's value for an unknown resource, so it becomes null here.
        int id = resources.getIdentifier(name, type, packageName);
        return id == 0 ? null : Integer.valueOf(id);
    }

    /**
     * True if either low-power standby is enabled or the device is in light idle mode.
     */
    public static boolean isPowerSaveActive(PowerManager pm) {
        return pm.isLowPowerStandbyEnabled() || pm.isDeviceLightIdleMode();
    }

    /**
     * Flags 0 asks for the basic PackageInfo through the PackageInfoFlags overload; throws
     * NameNotFoundException if the name does not resolve.
     */
    public static PackageInfo getOwnPackageInfo(PackageManager pm, Context ctx) throws PackageManager.NameNotFoundException {
        return pm.getPackageInfo(ctx.getPackageName(), PackageManager.PackageInfoFlags.of(0L));
    }

    /**
     * A plain pass-through to the node's unique id.
     */
    public static String getNodeUniqueId(AccessibilityNodeInfo node) {
        return node.getUniqueId();
    }

    public static boolean isNodeTextSelectable(AccessibilityNodeInfo node) {
        return node.isTextSelectable();
    }

    // Asks once for the clear-cache quick settings tile to be added (any activity: BatchClearActivity, its first caller, stays out)
    public static void requestClearCacheTile(Activity activity) {
        // requestAddTileService is an API 33 method, and the whole request is gated on
        // SdkCheck.isAtLeastT.
        if (SdkCheck.isAtLeastT()) {
            StatusBarManager statusBarManager = activity.getSystemService(StatusBarManager.class);
            if (statusBarManager != null) {
                // Reads long "t" (default 0) and boolean "ct" (default false) from the
                // tile_clear_cache prefs; this getLong takes the default before the key.
                long l = CustomTabsLaunchData.getPrefs(activity, "tile_clear_cache").getLong(
                        0L,
                        "t"
                );
                boolean z = CustomTabsLaunchData.getPrefs(activity, "tile_clear_cache").getBoolean(
                        "ct",
                        false
                );
                // Asks only while "ct" is false and "t" is 0. "ct" is set and flushed before the
                // request, so a later call skips even if the request throws.
                if (!z && l == 0L) {
                    FileLoadTask preferences = CustomTabsLaunchData.getPrefs(activity, "tile_clear_cache");
                    PreferenceWriter writer = new PreferenceWriter(preferences);
                    writer.putLong(l, "t");
                    synchronized (writer.lock) {
                        // PreferenceWriter (kind 3, over the tile's FileLoadTask) buffers in target, as ClearCacheTileSrvc writes "ct"
//                        ((AppCacheListener) writer.editor).putBoolean("ct", true);
                        ((MutableScatterMap) writer.target).put("ct", Boolean.TRUE);
                    }
                    writer.flush();
                    try {
                        // The outcome goes to TileResultConsumer through the SimpleExecutor; any
                        // Throwable from the system call is caught and dropped.
                        statusBarManager.requestAddTileService(
                                new ComponentName(activity, ClearCacheTileSrvc.class),
                                ((Context) activity).getString(2131886895),
                                Icon.createWithResource(activity, 2131230979),
                                new SimpleExecutor(1),
                                new TileResultConsumer()
                        );
                    } catch (Throwable th) {
                        // request failed
                    }
                }
            }
        }
    }

    /**
     * Looks for this pid among the same-uid processes. If it is absent, an entry is built from the
     * process name with importance 0 and the default-process flag false.
     */
    public static ProcessDetails getCurrentProcessInfo(Context ctx) {
        ProcessDetails match;
        String str;
        int pid = Process.myPid();
        Iterator<ProcessDetails> iterator = getSameUidProcesses(ctx).iterator();
        while (true) {
            if (iterator.hasNext()) {
                match = iterator.next();
                if (match.pid == pid) {
                    break;
                }
            } else {
                match = null;
                break;
            }
        }
        ProcessDetails current = match;
        if (current == null) {
            // The name comes from Process.myProcessName above level 33, and from
            // Application.getProcessName on 28 to 33. Below 28, or when that returns null,
            // AppProcessHelper's lookup is used, and "" if it also returns null.
            if (Build.VERSION.SDK_INT > 33) {
                str = Process.myProcessName();
            } else if (Build.VERSION.SDK_INT < 28 ||
                    (str = Application.getProcessName()) == null) {
                str = AppProcessHelper.getCurrentProcessNameCompat();
                if (str == null) {
                    str = "";
                }
            }
            current = new ProcessDetails(str, pid, 0, false);
        }
        return current;
    }


    /**
     * Lists the running processes that share the application's uid as ProcessDetails of name, pid,
     * importance and a default-process flag.
     */
    public static ArrayList getSameUidProcesses(Context context) {
        int uid = context.getApplicationInfo().uid;
        String str = context.getApplicationInfo().processName;
        Object systemService = context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager activityManager = null;
        if (systemService instanceof ActivityManager) {
            activityManager = (ActivityManager) systemService;
        }
        // A missing ActivityManager, or a null list from getRunningAppProcesses, gives an empty
        // result.
        List list = activityManager != null ? activityManager.getRunningAppProcesses() : null;
        if (list == null) {
            list = EmptyList.INSTANCE;
        }
        List list2 = list;
        ArrayList arrayList = new ArrayList();
        for (Object next : list2) {
            ActivityManager.RunningAppProcessInfo runningAppProcessInfo2 = (ActivityManager.RunningAppProcessInfo) next;
            // Null entries are dropped before the uid filter reads their fields.
            if (java.util.Objects.nonNull(runningAppProcessInfo2)) {
                arrayList.add(next);
            }
        }
        ArrayList s = new ArrayList();
        Iterator it = arrayList.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Object next2 = it.next();
            if (((ActivityManager.RunningAppProcessInfo) next2).uid == uid) {
                s.add(next2);
            }
        }
        List<ActivityManager.RunningAppProcessInfo> list3 = s;
        // collectionSizeOrDefault uses the size of s as the capacity, because s is a collection.
        ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(s, 10));

        for (ActivityManager.RunningAppProcessInfo runningAppProcessInfo3 : list3) {
            // The last flag is true only when the process name equals ApplicationInfo.processName.
            arrayList2.add(new ProcessDetails(runningAppProcessInfo3.processName, runningAppProcessInfo3.pid, runningAppProcessInfo3.importance, runningAppProcessInfo3.processName.equals(str)));
        }
        return arrayList2;
    }

    // System resources, configured with the system locales when per-app locales are in use
    public static Resources getAppResources() {
        return AppResources.getAppResources();
    }

    /**
     * Unlike getIdentifier above, an unknown name gives 0 rather than null; null comes only when
     * the lookup throws.
     */
    public static Integer findResourceId(Resources resources, String name, String type, String pkg) {
        try {
            return resources.getIdentifier(name, type, pkg);
        } catch (Throwable ignored) {
            return null;
        }
    }

    /**
     * Keeps the shortcut off the launcher surface, using an API 33 builder method.
     */
    public static void excludeShortcutFromSurfaces(ShortcutInfo.Builder builder) {
        builder.setExcludedFromSurfaces(ShortcutInfo.SURFACE_LAUNCHER);
    }

    /**
     * Uses the typed API 33 overload; the result is null when the key is absent.
     */
    public static Object getParcelableCompat(Bundle bundle, String key, Class clazz) {
        return bundle.getParcelable(key, clazz);
    }

    /**
     * Uses the typed API 33 overload of getParcelableExtra, with clazz as the expected class.
     */
    public static Object getParcelableExtraCompat(Intent intent, String key, Class clazz) {
        return intent.getParcelableExtra(key, clazz);
    }

    // Reads the app's locale config once and caches whether it declares supported locales
    public static final boolean isPerAppLocaleSupported(Context ctx) {
        return AppResources.isPerAppLocaleSupported(ctx);
    }
}
