/*
 * Wraps PackageManager and context lookups so that callers get behaviour that fits the Android
 * version. On Android 13 and later, queries pass long flags through the typed flag wrappers;
 * earlier releases use the older int-flag calls. getApplicationInfoSafe and getPackageInfoSafe
 * turn any thrown failure into null. Most small helpers run their action only when a state value
 * read from another class passes a sign check, and otherwise return null or false, so callers must
 * also handle that result. The class initialiser sets highBitMask once from isArchivalEnabled, and
 * every flag alias copies it. Many public methods are thin aliases for the same few lookups.
 */
package unnamed;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.Resources;

import com.lorsaza.gphone.app2sd.group.ui.CastHelper;
import com.lorsaza.gphone.app2sd.wnd.SegmentHelper;

import java.io.Closeable;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

public abstract class PackageUtils {

    public static final long highBitMask;
    /** The package-change receiver (PkgChgMgr.PkgChgRecv) by name, so this class does not load it. */
    public static final String PKG_CHG_RECV = "com.lorsaza.gphone.app2sd.main.PkgChgMgr.PkgChgRecv";
    private static final short[] encodedTable;
    public static Method setInstallLocationMethod;
    public static Method getUserIdMethod;

    static {
        // Read in segments by the readEncoded helpers, starting at offsets 0, 83, 89, 95 and 104.
        encodedTable = new short[]{445, 425, 436, 439, 1593, 1624, 1579, 1642, 1620, 1646, 1621, 1627,
                1627, 1633, 1646, 1600, 1577, 1626, 1609, 1661, 1499, 1491, 1503, 1474, 1488, 1514,
                1483, 1526, 1488, 1440, 1442, 1502, 1489, 1509, 1509, 2621, 2577, 2576, 2570, 2587,
                2566, 2570, 865, 2132, 2114, 2143, 2139, 2070, 2135, 2131, 2129, 2138, 2116, 2070,
                2129, 2070, 2130, 2131, 2114, 2115, 2060, 783, 781, 796, 840, 778, 797, 769, 772,
                780, 840, 796, 777, 783, 840, 781, 794, 794, 850, 2209, 2216, 2229, 2279, 2402,
                2425, 2405, 2412, 2404, 2431, 1103, 1096, 1102, 1109, 1106, 1115, 263, 278, 278,
                313, 257, 278, 263, 271, 278, 1149, 1639, 1640, 1634, 1652, 1641, 1647, 1634, 1576,
                1654, 1635, 1652, 1643, 1647, 1653, 1653, 1647, 1641, 1640, 1576, 1622, 1607, 1605,
                1613, 1607, 1601, 1603, 1625, 1619, 1621, 1607, 1601, 1603, 1625, 1621, 1618, 1607,
                1618, 1621, 2302, 2255, 2253, 2245, 2255, 2249, 2251, 1295, 1287, 1291, 1288, 1294,
                1342, 1311, 1281, 1284, 1398, 1317, 1290, 1285, 1340, 1333, 2285, 2241, 2242, 2242,
                2251, 2253, 2266, 2247, 2241, 2240};
        // This runs during class initialisation, so the flag is chosen once per process.
        // 0x100000000 is bit 32, which no int flag can carry.
        highBitMask = isArchivalEnabled() ? 0x100000000L : 0L;
    }

    /*
     * The flags the app's package-manager queries add (highBitMask: archived packages too, where
     * archival is on), under the names its callers use.
     */
    public static final long extraFlagsMask = highBitMask, extraFlags = highBitMask, defaultFlags = highBitMask,
            packageInfoFlags = highBitMask, QUERY_FLAGS = highBitMask, DEFAULT_FLAGS = highBitMask;
    /** Package-manager methods looked up by reflection, kept once found (AppEntry's volume lookups). */
    public static Method sGetPackageCandidateVolumes, sGetPackageCurrentVolume, packageInfoMethod, cachedMethod;

    /**
     * Returns the shared default scope only when the state is negative; otherwise the result is
     * null.
     */
    public static AppScope getAppScope() {
        if (AppHelperUtils.getState() < 0) {
            return AppScope.defaultScope;
        }
        return null;
    }

    /**
     * Both arguments are cast to String, so other types throw ClassCastException. A failed gate
     * returns null.
     */
    public static String combineStrings(Object a, Object b) {
        if (ApiWrapperUtil.getApiState() > 0) {
            return Hashing.combine((String) a, (String) b);
        }
        return null;
    }

    public static boolean isArchivalAvailable() {
        // The long-flag PackageManager calls (PackageInfoFlags, ApplicationInfoFlags) exist from
        // Android 13.
        if (AppHelperUtils.getState() <= 0) {
            // Unlike isArchivalEnabled, a state of zero also passes this check.
            return android.os.Build.VERSION.SDK_INT >= 33;
        }
        return false;
    }

    public static boolean isArchivalEnabled() {
        // Archived packages (MATCH_ARCHIVED_PACKAGES, the 0x100000000 flag of highBitMask) exist
        // from Android 15.
        if (AppHelperUtils.getState() < 0) {
            return android.os.Build.VERSION.SDK_INT >= 35;
        }
        return false;
    }

    /**
     * A null result (gate failed) and 0 (no resource) both mean the resource is missing to
     * isAppLabelDefined.
     */
    public static Integer findResourceId(Object a, Object b, Object c, Object d) {
        if (ApiWrapperUtil.getApiState() >= 0) {
            // Resources.getIdentifier(name, type, package); 0 when there is no such resource.
            return ((Resources) a).getIdentifier((String) b, (String) c, (String) d);
        }
        return null;
    }

    public static short[] getEncodedTable() {
        if (FeatureGate.getFeatureState() > 0) {
            // Returns the shared array itself rather than a copy, so callers must not write to it.
            return encodedTable;
        }
        return null;
    }

    public static SignatureCache getTypeNames() {
        if (CastHelper.getCastState() >= 0) {
            return SignatureCache.getInstance();
        }
        return null;
    }

    public static byte[] readSignatureBytes(Object a, Object b) {
        if (AppHelperUtils.getState() < 0) {
            // Casts the first argument to SignatureCache and the second to Context before
            // delegating.
            return ((SignatureCache) a).encodeSignature((Context) b);
        }
        return null;
    }

    public static boolean isOreo() {
        if (FeatureGate.getFeatureState() > 0) {
            return android.os.Build.VERSION.SDK_INT >= 26;
        }
        return false;
    }

    /**
     * Any Throwable is swallowed and reported as false, including a ClassCastException when the
     * argument is not Closeable.
     */
    public static boolean closeSafely(Object a) {
        if (FeatureGate.getFeatureState() > 0) {
            try {
                ((Closeable) a).close();
                return true;
            } catch (Throwable t) {
                return false;
            }
        }
        return false;
    }

    public static Job launchCoroutine(Object a, Object b, int c, Object d, int e) {
        if (ApiWrapperUtil.getApiState() >= 0) {
            // Passes the arguments through unchanged after casting them to the coroutine types.
            return AsyncUtils.launch((CoroutineScope) a, (CoroutineContext) b, c, (Function2) d, e);
        }
        return null;
    }

    public static CoroutineContext getMainDispatcher() {
        if (FeatureGate.getFeatureState() > 0) {
            return CoroutineDispatchers.mainDispatcher;
        }
        return null;
    }

    public static boolean hasPermissions(Object a, Object b) {
        if (FeatureGate.getFeatureState() > 0) {
            // The second argument must be a String array of permission names.
            return DisplayUtils.hasAllPermissions((Context) a, (String[]) b);
        }
        return false;
    }

    public static void logError(Object a, Object b) {
        if (CastHelper.getCastState() >= 0) {
            ErrorLog.report((String) a, (Throwable) b);
        }
    }

    public static Object getTypeValue(Object a) {
        if (CastHelper.getCastState() > 0) {
            // Casts to SignatureCache, so other objects throw ClassCastException.
            return ((SignatureCache) a).value;
        }
        return null;
    }

    public static long getVersionCode(ContextWrapper ctx) {
        long l;
        // The package manager, own package name and flags are all taken from the same context
        // before one package-info lookup.
        final PackageManager pm = AppHelperUtils.getPackageManagerOf(ctx);
        final String pkgName = FeatureGate.getPackageNameOf(ctx);
        final int flags = AppHelperUtils.getPackageInfoFlags();
        final PackageInfo pInfo = ApiWrapperUtil.getPackageInfoFor(pm, pkgName, flags);
        if (pInfo == null) {
            // A missing PackageInfo gives a value computed from ApiWrapperUtil.baseFlag instead of
            // throwing.
            l = ApiWrapperUtil.baseFlag ^ 0x37dL;
        } else {
            l = AppHelperUtils.getVersionCodeOf(pInfo);
        }
        return l;
    }

    public static Signature buildSignature(Context context) {
        SignatureCache names = getTypeNames();
        // This fails early when the cache gate returned null, before any bytes are read.
        ApiWrapperUtil.checkNotNull(names);
        byte[] data = readSignatureBytes(names, context);
        return new Signature(data);
    }

    public static boolean checkPackageFlag(PackageManager pm, String packageName) {
        boolean result = false;
        // Installability is queried only where archival is enabled; any exception, and any older
        // release, gives false.
        if (isArchivalEnabled()) {
            try {
                result = ApiWrapperUtil.isInstallable(pm, packageName);
            } catch (Exception e) {
                result = false;
            }
        }
        return result;
    }

    public static boolean hasCachedSignature() {
        // decoded value is not used
        AppHelperUtils.readEncoded(getEncodedTable(), 0, FeatureGate.flagMask ^ 0xfffffd40, 475);
        // True only when the cache holds a value; a failed gate in getTypeValue also gives false.
        byte[] cached = (byte[]) getTypeValue(getTypeNames());
        return cached != null;
    }

    public static PackageManager getPackageManagerFor(Context context) {
        // An Application is asked directly. Any other context prefers its base context's manager
        // and falls back to its own when the base is null or yields no manager.
        if (context instanceof Application) {
            return ApiWrapperUtil.getPackageManagerCompat(context);
        }

        Context base = AppHelperUtils.getBaseContext(context);
        if (base != null) {
            PackageManager pm_base = ApiWrapperUtil.getPackageManagerCompat(base);
            if (pm_base != null) {
                return pm_base;
            }
        }

        return ApiWrapperUtil.getPackageManagerCompat(context);
    }

    public static ApplicationInfo getApplicationInfoSafe(PackageManager pm, String pkg, long flag_i) {
        try {
            if (isArchivalAvailable()) {
                // On Android 13 and later the long flags are converted.
                return AppHelperUtils.getAppInfo(pm, pkg, ApiWrapperUtil.toIntFlags(flag_i));
            } else {
                // Below Android 13 the caller's flags are ignored and 0 is passed.
                return CastHelper.getApplicationInfoRaw(pm, pkg, 0);
            }
        } catch (Throwable t) {
            // NameNotFoundException and every other Throwable end up here as null.
            return null;
        }
    }

    public static PackageInfo getPackageInfoSafe(PackageManager pm, String pkg, long flag_i) {
        PackageInfo pInfo = null;
        try {
            if (isArchivalAvailable()) {
                pInfo = ApiWrapperUtil.getPackageInfoCompat(pm, pkg, ApiWrapperUtil.toPackageFlags(flag_i));
            } else {
                // Only the low 32 bits are kept, so 0x100000040 becomes 0x40 and the
                // archived-package bit is dropped.
                pInfo = CastHelper.getPackageInfoRaw(pm, pkg, (int) (flag_i & 0xffffffffL));
            }
        } catch (Throwable t) {
        }
        return pInfo;
    }

    /**
     * Unlike the two Safe lookups above, exceptions from the query are not caught here.
     */
    public static List getInstalledPackagesSafe(PackageManager pm, long flag_i) {
        List packages;
        if (isArchivalAvailable()) {
            packages = FeatureGate.getInstalledPackages(pm, ApiWrapperUtil.toIntFlags(flag_i));
        } else {
            // Older releases ignore flag_i and query with 0.
            packages = FeatureGate.getInstalledPackagesRaw(pm, 0);
        }
        return packages;
    }

    /**
     * Looks up a resource whose name and type come from the encoded table, inside the app's own
     * package. When it exists, checks whether its string contains an expected text read from the
     * same table.
     */
    public static boolean isAppLabelDefined(ContextWrapper ctx) {
        Resources res = ApiWrapperUtil.getResourcesOf(ctx);
        // decoded value is not used
        SegmentHelper.readEncodedSegment(getEncodedTable(), 83, CastHelper.castOffset ^ 0x2c0, 2315);
        final String lookupArg = SegmentHelper.readEncodedSegment(getEncodedTable(), 89, ApiWrapperUtil.baseFlag ^ 0x37b, 1084);
        final String pkgName = FeatureGate.getPackageNameOf(ctx);
        Integer resId = findResourceId(res, FeatureGate.readEncodedText(getEncodedTable(), 95, CastHelper.castOffset ^ 0x2cf, 358), lookupArg, pkgName);
        int id;
        // A null result (gate failed) is treated the same as a missing resource.
        if (resId == null) {
            id = 0;
        } else {
            id = AppHelperUtils.toInt(resId);
        }
        if (id != 0) {
            final String lbl_str = FeatureGate.getLabelString(ctx, id);
            final String expected = ApiWrapperUtil.readEncodedPart(getEncodedTable(), 104, 1, 1100);
            return ApiWrapperUtil.containsText(expected, lbl_str);
        }

        return false;
    }

    public static List getPackagesList(PackageManager pm) {
        List infos;
        if (isArchivalAvailable()) {
            // The flags are computed from CastHelper.castOffset rather than passed in by the
            // caller.
            infos = FeatureGate.queryPackages(pm, ApiWrapperUtil.toPackageFlags(CastHelper.castOffset ^ 0x2c6L));
        } else {
            infos = ApiWrapperUtil.getInstalledPackagesCompat(pm, 0);
        }
        return infos;
    }

    public static int[] defaultVersionParts(ContextWrapper ctx) {
        // The context is ignored, and a new array is returned on every call, so callers may modify
        // it.
        return new int[]{1, 1, 1};
    }

    public static byte[] getSignatureBytes(Context context) {
        SignatureCache names = getTypeNames();
        return readSignatureBytes(names, context);
    }

    /*
     * The same lookups under the names other callers use.
     */
    public static PackageManager getPackageManager(Context context) {
        return getPackageManagerFor(context);
    }

    public static PackageManager packageManager(Context context) {
        return getPackageManagerFor(context);
    }

    public static ApplicationInfo getApplicationInfoCompat(PackageManager pm, String pkg, long flags) {
        return getApplicationInfoSafe(pm, pkg, flags);
    }

    public static ApplicationInfo applicationInfo(PackageManager pm, String pkg, long flags) {
        return getApplicationInfoSafe(pm, pkg, flags);
    }

    public static ApplicationInfo getItemInfo(PackageManager pm, String pkg, long flags) {
        return getApplicationInfoSafe(pm, pkg, flags);
    }

    public static ApplicationInfo resolveFlag(PackageManager pm, String pkg, long flags) {
        return getApplicationInfoSafe(pm, pkg, flags);
    }

    public static PackageInfo getPackageInfoCompat(PackageManager pm, String pkg, long flags) {
        return getPackageInfoSafe(pm, pkg, flags);
    }

    public static PackageInfo getPackageInfo(PackageManager pm, String pkg, long flags) {
        return getPackageInfoSafe(pm, pkg, flags);
    }

    public static PackageInfo getInstalledPackageInfoCompat(PackageManager pm, String pkg, long flags) {
        return getPackageInfoSafe(pm, pkg, flags);
    }

    public static List getInstalledPackagesCompat(PackageManager pm) {
        return getPackagesList(pm);
    }

    /**
     * The installed applications, with the given query flags (archived ones too where the flags
     * ask for them).
     */
    public static List<ApplicationInfo> getInstalledApplicationsCompat(PackageManager pm, long flags) {
        if (android.os.Build.VERSION.SDK_INT >= 33) {
            return pm.getInstalledApplications(PackageManager.ApplicationInfoFlags.of(flags));
        }
        // Below Android 13 the long is narrowed to int, so 0x100000080 becomes 0x80 and bit 32
        // (highBitMask) is lost.
        return pm.getInstalledApplications((int) flags);
    }

    /** When the app was first installed (ms since the epoch), or 0 when the package manager does not say. */
    public static long getFirstInstallTime(Context context) {
        // It queries with no flags, and because getPackageInfoSafe returns null on any failure,
        // failures show up here as 0.
        PackageInfo info = getPackageInfoSafe(getPackageManagerFor(context), context.getPackageName(), 0L);
        return info != null ? info.firstInstallTime : 0L;
    }

    /** The app's target SDK level. */
    public static int getTargetSdk(Context context) {
        return context.getApplicationInfo().targetSdkVersion;
    }

    /** Whether the app's own signing certificate has been read (hasCachedSignature). */
    public static boolean isDataLoaded() {
        return hasCachedSignature();
    }

    public static byte[] getCertificateBytes(Context context) {
        return getSignatureBytes(context);
    }
}
