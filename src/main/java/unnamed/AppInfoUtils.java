/*
 * Reads SDK levels and package flags from ApplicationInfo and PackageInfo, with DeviceFeatures
 * checks guarding fields that only newer platforms have. Both SDK getters work the same way: a
 * static AtomicInteger holds the value, and 0 means "not read yet", so the first Context passed in
 * fills the value for every later caller.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import java.lang.reflect.Method;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class AppInfoUtils {
    /**
     * Zero also means "unread", so a null ApplicationInfo, or a real value of 0, leaves the cache
     * unset and the next call reads it again.
     */
    public static final AtomicInteger targetSdkCache = new AtomicInteger(0);
    public static final AtomicInteger minSdkCache = new AtomicInteger(0);

    public static int getTargetSdkVersion(Context context) {
        if (targetSdkCache.get() == 0) {
            ApplicationInfo appInfo = context.getApplicationInfo();
            if (appInfo != null) {
                targetSdkCache.set(appInfo.targetSdkVersion);
            }
            else {
                targetSdkCache.set(0);
            }
        }
        return targetSdkCache.get();
    }

    public static int getMinSdkVersion(Context context) {
        if (minSdkCache.get() == 0) {
            ApplicationInfo appInfo = context.getApplicationInfo();
            if (appInfo != null) {
                minSdkCache.set(appInfo.minSdkVersion);
            }
            else {
                minSdkCache.set(0);
            }
        }
        return minSdkCache.get();
    }

    public static boolean isArchived(ApplicationInfo appInfo) {
        if ((appInfo != null) && DeviceFeatures.isAtLeastV()) return appInfo.isArchived;
        return false;
    }

    /** When the package was archived (Android 15 and later); 0 on older platforms. */
    @android.annotation.SuppressLint("NewApi")
    public static long getArchiveTime(PackageInfo info) {
        return DeviceFeatures.isAtLeastV() ? info.getArchiveTimeMillis() : 0;
    }

    public static boolean isLegacyStorageRequested(ApplicationInfo appInfo) {
        // Below Android Q this returns true without looking anything up.
        if (!DeviceFeatures.isAtLeastQ()) return true;
        try {
            // The method is looked up by reflection; a missing method, a null appInfo or any other
            // throwable falls through to false.
            Method m = ApplicationInfo.class.getMethod("hasRequestedLegacyExternalStorage");
            Boolean check = (Boolean) m.invoke(appInfo);
            if ((check != null) && check) return true;
        } catch (Throwable ignored) {
        }
        return false;
    }

    public static boolean isSystemApp(ApplicationInfo info) {
        return (info.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
    }
}
