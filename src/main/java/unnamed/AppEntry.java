/*
 * Builds a snapshot of one installed package from PackageManager data. The constructor reads the
 * ApplicationInfo flags and loads a cached, decorated label. It then decides whether the package
 * counts as external-capable, either by counting candidate volumes found through reflection or by
 * checking the install location, and for such packages records component bits in componentFlags.
 * It also reads timing, version and installer details. Size fields are reset to -1 and the size
 * getters treat anything not above zero as nothing, while launchable, home-app, launcher and
 * removable answers are computed lazily and cached in byte or Boolean fields where 0 or null means
 * not yet computed.
 */
package unnamed;


import com.lorsaza.gphone.app2sd.R;
import android.accessibilityservice.AccessibilityServiceInfo;
import android.app.admin.DevicePolicyManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ComponentInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.content.pm.Signature;
import android.os.Build;
import android.os.storage.DiskInfo;
import android.os.storage.StorageManager;
import android.os.storage.VolumeInfo;
import android.provider.LiveFolders;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityManager;


import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class AppEntry {
    public boolean isEnabled;
    public ApplicationInfo appInfo;
    public final String packageName;
    public String displayLabel;
    public boolean onExternal;
    public boolean hasExternalFlag;
    public final boolean isSystem;
    public boolean isUpdatedSystem;
    public final boolean canMove;
    public final boolean isUserApp;
    public final boolean hasSystemFlag;
    /**
     * Internal sizes, in bytes, going by the 100 KB threshold in getAppSize; resetSizes sets all
     * six size fields to -1, and every getter skips values that are not above zero.
     */
    public long cacheSize;
    public long appSize;
    public long dataSize;
    public long externalCacheSize;
    public long externalAppSize;
    public long externalDataSize;
    /**
     * Three-state cache for isLaunchable: 0 is not yet computed, 1 means getLaunchIntentForPackage
     * returned an intent, -1 means it returned null.
     */
    public byte launchableState;
    /**
     * Same three-state cache as launchableState, filled by isMovable from HomeAppCheck.isHomeApp.
     */
    public byte movableState;
    /**
     * Null until isLauncher first runs; afterwards it holds that answer for the life of the
     * object.
     */
    public Boolean launcherCache;
    /**
     * Set once by isAccessibilityService from PackageUtils.checkPackageFlag; later calls can only
     * overwrite it with FALSE, never reset it to null.
     */
    public Boolean launchableCache;
    /**
     * Holds SignatureHelper.getVersionCode(pkg), or 0 when no PackageInfo could be obtained.
     */
    public final long packageSize;
    /**
     * Assigned the archive time from AppInfoUtils.getArchiveTime, or 0 when no PackageInfo was
     * found.
     */
    public final long versionCode;
    public final long lastUpdateTime;
    public final long firstInstallTime;
    public final String versionName;
    public final String installerPackage;
    public final String installerLabel;
    public Long userId = null;
    /**
     * True only when the package counts as external-capable while its manifest install location is
     * internalOnly or unspecified; see the block after the volume checks in the constructor.
     */
    public boolean autoLocation;
    public Boolean removableCache;
    /**
     * Bit set filled only when onExternal is true: 1 widget-provider receiver, 4 wallpaper
     * service, 8 live-folder activity, 0x10 input-method service, 0x20 requests
     * RECEIVE_BOOT_COMPLETED, 0x40 receiver guarded by BIND_DEVICE_ADMIN, 0x80 account
     * authenticator, 0x100 sync adapter.
     */
    public int componentFlags;

    /**
     * applicationInfo may be null; then isEnabled is true, isSystem, isUpdatedSystem, isUserApp
     * and hasSystemFlag are false, the label falls back to the cache or the package name, and
     * onExternal, autoLocation and componentFlags stay false or 0.
     */
    public AppEntry(PackageManager packageManager, String packageName, ApplicationInfo applicationInfo) {
        // Integer.MIN_VALUE marks sHostFlags as unread, so FlagReader.read is called on the first
        // construction and again only if it returned MIN_VALUE itself.
        if (Integer.MIN_VALUE == sHostFlags) {
            sHostFlags = FlagReader.read();
        }
        // -1 marks sSdkVersion as unset; the first construction copies Build.VERSION.SDK_INT into
        // it.
        if (sSdkVersion < 0) {
            sSdkVersion = Build.VERSION.SDK_INT;
        }
        // Sizes start unknown so getters report 0 until real values are stored in the fields.
        resetSizes();

        appInfo = applicationInfo;
        isEnabled = appInfo == null || appInfo.enabled;
        isSystem = appInfo != null && (appInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
        isUpdatedSystem = appInfo != null && (appInfo.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0;
        // canMove takes AppInfoUtils.isArchived's answer rather than a flag test.
        canMove = AppInfoUtils.isArchived(appInfo);
        // User apps are non-system packages plus updated system packages; e.g. flags
        // FLAG_SYSTEM|FLAG_UPDATED_SYSTEM_APP give isSystem true and isUserApp true.
        isUserApp = appInfo != null && ((appInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0 ||
                (appInfo.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0);
        // Uses the same test as isSystem, so both fields always hold the same value.
        hasSystemFlag = appInfo != null && (appInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
        // prepares the reflection lookup; the result is not needed here
        isForwardLocked(appInfo);

        this.packageName = packageName;

        final Context appCtx = AppRuntime.getContext();
        final String label = loadLabel(appCtx, packageManager, appInfo, packageName);
        // Non-user apps get "*" appended; user apps carrying FLAG_SYSTEM, which by the isUserApp
        // test must also be updated system apps, get "#".
        displayLabel = decorateLabel(isUserApp, label, hasSystemFlag);

        onExternal = false;

        if (appInfo != null) {
            hasExternalFlag = (appInfo.flags & ApplicationInfo.FLAG_EXTERNAL_STORAGE) != 0;
            // A package already flagged as stored externally counts as external without any volume
            // or install-location checks.
            if (hasExternalFlag) {
                onExternal = true;
            } else {
                final boolean forceMove = ComposeCache.canInstallExternal(AppRuntime.getContext());

                // Two strategies: with a non-null path from VolumeUtils.getVolumePath(false) the
                // candidate volumes are counted; otherwise eligibility comes from the system flag,
                // optional forward-lock check and install location.
                if (VolumeUtils.getVolumePath(false) != null) {
                    // The Method is looked up once and cached in a static on PackageUtils; a
                    // failed lookup is reported and, since the field stays null, retried on the
                    // next construction.
                    if (PackageUtils.sGetPackageCandidateVolumes == null) {
                        try {
                            PackageUtils.sGetPackageCandidateVolumes = PackageManager.class
                                    .getDeclaredMethod("getPackageCandidateVolumes", ApplicationInfo.class);
                        } catch (final NoSuchMethodException ex) {
                            ErrorReporter.report(AppRuntime.getContext(),
                                    "PackageManager.getPackageCandidateVolumes() not found");
                        }
                    }
                    final Method candidateMethod = PackageUtils.sGetPackageCandidateVolumes;
                    List volumes;
                    if (candidateMethod != null) {
                        try {
                            // Called reflectively on the PackageManager; a result that is not a
                            // List is treated as an empty candidate list.
                            final Object result = candidateMethod.invoke(packageManager, appInfo);
                            volumes = result instanceof List ? (List) result : new ArrayList<>();
                        } catch (final Exception ex) {
                            // fall back to collecting the writable volumes by hand
                            final Context ctx = AppRuntime.getContext();
                            final StorageManager sm = (StorageManager) ctx.getSystemService(
                                    Context.STORAGE_SERVICE);
                            if (PackageUtils.sGetPackageCurrentVolume == null) {
                                try {
                                    PackageUtils.sGetPackageCurrentVolume = PackageManager.class
                                            .getDeclaredMethod("getPackageCurrentVolume", ApplicationInfo.class);
                                } catch (final NoSuchMethodException ex2) {
                                    ErrorReporter.report(AppRuntime.getContext(),
                                            "PackageManager.getPackageCurrentVolume() not found");
                                }
                            }
                            final Method currentMethod = PackageUtils.sGetPackageCurrentVolume;
                            VolumeInfo currentVolume = null;
                            if (currentMethod != null) {
                                try {
                                    // If the current volume cannot be found it stays null, and
                                    // then every volume goes through the filters below.
                                    currentVolume = (VolumeInfo) currentMethod.invoke(packageManager, appInfo);
                                } catch (final Exception ex2) {
                                    AppRuntime.logError("failed to call PackageManager.getPackageCurrentVolume()",
                                            ex2);
                                    currentVolume = null;
                                }
                            }
                            final ArrayList<VolumeInfo> candidates = new ArrayList<>();
                            // A volume that equals the current one, or whose id is "private", is
                            // kept unfiltered; any other volume must pass the system,
                            // install-location, writability and type checks below.
                            for (VolumeInfo vol : StorageVolumes.getVolumes(sm)) {
                                if (currentVolume == null || !Objects.equals(vol, currentVolume)) {
                                    final boolean forceMoveVol = ComposeCache.canInstallExternal(ctx);
                                    if (!"private".equals(vol.getId())) {
                                        if ((appInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                                            continue;
                                        }
                                        // A missing PackageInfo gives -1 here, which matches
                                        // neither compared constant, so the install-location rule
                                        // does not skip the volume.
                                        final PackageInfo volPkgInfo = PackageUtils.getPackageInfoCompat(
                                                packageManager, appInfo.packageName, 0);
                                        final int volInstallLoc =
                                                volPkgInfo != null ? volPkgInfo.installLocation : -1;
                                        // && binds tighter than ||, so a volume that is not
                                        // mounted writable is skipped even when forceMoveVol is
                                        // true.
                                        if (!forceMoveVol
                                                && (PackageInfo.INSTALL_LOCATION_INTERNAL_ONLY == volInstallLoc
                                                || PackageInfo.INSTALL_LOCATION_UNSPECIFIED == volInstallLoc)
                                                || !vol.isMountedWritable()) {
                                            continue;
                                        }
                                        if (vol.isPrimaryPhysical()) {
                                            // The primary physical volume is dropped for apps
                                            // already carrying FLAG_EXTERNAL_STORAGE.
                                            if ((appInfo.flags & ApplicationInfo.FLAG_EXTERNAL_STORAGE) != 0) {
                                                continue;
                                            }
                                        } else {
                                            // type 0 is a public volume, type 1 a private (adopted) one
                                            boolean publicSd = false;
                                            if (vol.getType() == 0 && vol.isVisible()) {
                                                final DiskInfo disk = vol.getDisk();
                                                publicSd = disk != null && disk.isSd();
                                            }
                                            // Non-primary volumes survive only as a visible type-0
                                            // volume on an SD disk or as a type-1 volume.
                                            if (!publicSd && vol.getType() != 1) {
                                                continue;
                                            }
                                        }
                                    }
                                }
                                candidates.add(vol);
                            }
                            volumes = candidates;
                        }
                    } else {
                        volumes = new ArrayList<>();
                    }

                    // The list must hold more than one volume; e.g. two candidates give true and a
                    // single candidate gives false.
                    onExternal = volumes.size() > 1;
                    // For non-system apps when external install is not forced, an unspecified
                    // install location vetoes the result; a missing PackageInfo leaves installLoc
                    // at -1, which equals INSTALL_LOCATION_UNSPECIFIED, so it also vetoes.
                    if (onExternal && (appInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0 && !forceMove) {
                        int installLoc = -1;
                        final PackageInfo pkgInfo = PackageUtils.getPackageInfoCompat(
                                packageManager, appInfo.packageName, PackageUtils.defaultFlags);
                        if (pkgInfo != null) {
                            installLoc = pkgInfo.installLocation;
                        }

                        if (PackageInfo.INSTALL_LOCATION_UNSPECIFIED == installLoc) {
                            onExternal = false;
                        }
                    }
                } else {
                    final boolean eligible;
                    final boolean sys;

                    // With the ignore_lock_apps preference on, forward-locked packages are
                    // excluded in addition to system packages.
                    final boolean ignLockApp = PrefUtils.getPrefs(AppRuntime.getContext())
                            .getBoolean("ignore_lock_apps", false);
                    sys = 0 != (appInfo.flags & ApplicationInfo.FLAG_SYSTEM);
                    if (ignLockApp) {
                        eligible = !isForwardLocked(appInfo) && false == sys;
                    } else {
                        eligible = false == sys;
                    }
                    if (eligible) {
                        // When external install is forced every eligible app counts; otherwise
                        // only preferExternal or auto install locations do, and a missing
                        // PackageInfo leaves onExternal false.
                        if (forceMove) {
                            onExternal = true;
                        } else {
                            int installLoc = -1;
                            final PackageInfo pkgInfo = PackageUtils.getPackageInfoCompat(
                                    packageManager, appInfo.packageName, PackageUtils.defaultFlags);
                            if (pkgInfo != null) {
                                installLoc = pkgInfo.installLocation;
                            }
                            if (PackageInfo.INSTALL_LOCATION_PREFER_EXTERNAL == installLoc ||
                                    PackageInfo.INSTALL_LOCATION_AUTO == installLoc) {
                                onExternal = true;
                            }
                        }
                    }
                }
            }
        }

        autoLocation = false;
        // A missing PackageInfo leaves loc at -1, equal to INSTALL_LOCATION_UNSPECIFIED, so
        // autoLocation becomes true in that case too.
        if (onExternal && ComposeCache.canInstallExternal(AppRuntime.getContext())) {
            int loc = -1;
            if (appInfo == null) {
                loc = 0;
            } else {
                final PackageInfo pkgInfo = PackageUtils.getPackageInfoCompat(
                        packageManager, appInfo.packageName, PackageUtils.defaultFlags);
                if (pkgInfo != null) {
                    loc = pkgInfo.installLocation;
                }
            }
            if (PackageInfo.INSTALL_LOCATION_INTERNAL_ONLY == loc ||
                    PackageInfo.INSTALL_LOCATION_UNSPECIFIED == loc) {
                autoLocation = true;
            }
        }

        PackageInfo pkg = null;
        // Component scanning happens only for external-capable packages; the PackageInfo fetched
        // here is reused below so the default-flags lookup is skipped.
        if (onExternal) {
            componentFlags = 0;
            pkg = PackageUtils.getPackageInfoCompat(packageManager, packageName,
                    PackageManager.GET_RECEIVERS
                            | PackageManager.GET_SERVICES
                            | PackageManager.GET_META_DATA
                            | PackageManager.GET_PERMISSIONS
            );
            if (null != pkg) {
                String[] reqPermissions = pkg.requestedPermissions;
                if (null != reqPermissions) {
                    for (String reqPermission : reqPermissions) {
                        if (null != reqPermission &&
                                reqPermission.equals(android.Manifest.permission.RECEIVE_BOOT_COMPLETED)) {
                            // One matching permission is enough to set the bit, so the loop stops
                            // at the first.
                            componentFlags |= 0x20;
                            break;
                        }
                    }
                }
                ActivityInfo[] receivers = pkg.receivers;
                if (null != receivers) {
                    for (ActivityInfo ai : receivers) {
                        final boolean hasWidgetProvider = null != ai.metaData &&
                                ai.metaData.containsKey("android.appwidget.provider");
                        final boolean isDeviceAdmin = null != ai.permission &&
                                ai.permission.equals(android.Manifest.permission.BIND_DEVICE_ADMIN);
                        if (hasWidgetProvider) {
                            componentFlags |= 1;
                        }
                        if (isDeviceAdmin) {
                            componentFlags |= 0x40;
                        }
                        // 0x41 is the widget bit 1 plus the device-admin bit 0x40; once both are
                        // set no later receiver can add anything, so the loop ends.
                        if (0x41 == (componentFlags & 0x41)) {
                            break;
                        }
                    }
                }
                ServiceInfo[] services = pkg.services;
                if (null != services) {
                    for (ServiceInfo si : services) {
                        // Services without meta-data are skipped because all four tests read
                        // meta-data keys.
                        if (null != si.metaData) {
                            final boolean hasWallPaper =
                                    si.metaData.containsKey("android.service.wallpaper");
                            final boolean isIme =
                                    si.metaData.containsKey("android.view.im");
                            final boolean isAcctFac =
                                    si.metaData.containsKey("android.accounts.AccountAuthenticator");
                            final boolean isSync =
                                    si.metaData.containsKey("android.content.SyncAdapter");
                            if (hasWallPaper) {
                                componentFlags |= 4;
                            }
                            if (isIme) {
                                componentFlags |= 0x10;
                            }
                            if (isAcctFac) {
                                componentFlags |= 0x80;
                            }
                            if (isSync) {
                                componentFlags |= 0x100;
                            }
                            // 0x194 is 4 + 0x10 + 0x80 + 0x100, the four service bits; scanning
                            // stops once all are set.
                            if (0x194 == (componentFlags & 0x194)) {
                                break;
                            }
                        }
                    }
                }

                // Restricting the live-folder creation intent to this package sets bit 8 when any
                // of its activities resolves it.
                Intent intent = new Intent(LiveFolders.ACTION_CREATE_LIVE_FOLDER);
                intent.setPackage(packageName);
                ResolveInfo ri = packageManager.resolveActivity(intent, 0);
                if (null != ri) {
                    componentFlags |= 8;
                }
            }
        }

        long archiveTime = 0;
        // Covers both the non-external path and a failed lookup in the scan above.
        if (null == pkg) {
            pkg = PackageUtils.getPackageInfoCompat(packageManager, packageName, PackageUtils.defaultFlags);
        }
        if (pkg != null) {
            archiveTime = AppInfoUtils.getArchiveTime(pkg);

            lastUpdateTime = pkg.lastUpdateTime;
            firstInstallTime = pkg.firstInstallTime;
            // versionName becomes "" when the package declares none, but null when no PackageInfo
            // is available at all.
            versionName = (pkg.versionName == null) ? "" : pkg.versionName;
            packageSize = SignatureHelper.getVersionCode(pkg);
        } else {
            lastUpdateTime = firstInstallTime = 0;
            versionName = null;
            packageSize = 0;
        }
        // versionCode is final and receives the archive time computed above.
        this.versionCode = archiveTime;

        String installerPackageName = null;
        String installerName = "";

        // Any exception keeps what was set before it; e.g. if the installer name resolves but the
        // label lookup throws, installerPackage is kept and installerLabel stays "".
        try {
            installerPackageName = packageManager.getInstallerPackageName(packageName);
            // An empty installer name is treated the same as no installer.
            if (TextUtils.isEmpty(installerPackageName)) {
                installerPackageName = null;
            }
            if (null != installerPackageName) {
                ApplicationInfo installerAppInfo = PackageUtils.getApplicationInfoCompat(
                        packageManager, installerPackageName, PackageUtils.defaultFlags);
                installerName = loadLabel(appCtx, packageManager,
                        installerAppInfo, installerPackageName);
            }
        } catch (final Exception ex) {
        }
        this.installerPackage = installerPackageName;
        this.installerLabel = installerName;
    }

    /**
     * Returns null when PackageUtils cannot supply an ApplicationInfo, so entries are built only
     * for resolvable packages, and InitGuard.ensure runs before each construction.
     */
    public static AppEntry create(final Context ctx,
            final String packageName) {
        final PackageManager pm = ctx.getPackageManager();
        ApplicationInfo ai;

        ai = PackageUtils.getApplicationInfoCompat(pm, packageName, 0);
        if (null == ai) {
            return null;
        }

        InitGuard.ensure();
        return new AppEntry(pm, packageName, ai);
    }

    /**
     * Looks the label up in a process-wide LabelCache keyed by package name; on a miss it loads it
     * from ApplicationInfo, falls back to the package name and then to the tv_app_label string,
     * stores the result and saves the cache. Reads and writes lock on the cache instance.
     */
    public static String loadLabel(Context ctx, PackageManager pm,
            ApplicationInfo appInfo, final String packageName) {
        // Double-checked creation under the class lock builds a single cache from the application
        // context rather than ctx itself.
        if (LabelCache.instance == null) {
            synchronized (LabelCache.class) {
                if (LabelCache.instance == null) {
                    LabelCache.instance = new LabelCache(ctx.getApplicationContext());
                }
            }
        }
        final LabelCache appLabelCache = LabelCache.instance;
        String label;

        synchronized (appLabelCache) {
            label = appLabelCache.prefs.get(packageName, null);
        }
        if (label == null) {
            if (appInfo != null) {
                try {
                    // Any Throwable while loading the label falls back to the package name.
                    label = appInfo.loadLabel(pm).toString();
                } catch (final Throwable ex) {
                    label = packageName;
                }
            } else {
                label = packageName;
            }
            // An empty label is replaced by the tv_app_label resource string before being stored.
            if (TextUtils.isEmpty(label)) {
                label = ctx.getString(R.string.tv_app_label);
            }
            synchronized (appLabelCache) {
                // The editor is created lazily on the first store and reused for later ones.
                if (appLabelCache.editor == null) {
                    appLabelCache.editor = new PrefEditor(appLabelCache.prefs);
                }
                appLabelCache.editor.put(packageName, label != null ? label : packageName);
                appLabelCache.save();
            }
        }
        return label;
    }

    public static Method sIsForwardLockedMethod;
    public static Field sPrivateFlagsField;

    /**
     * Returns false for null. When AppWidgetUtils.isAndroid10OrLater() is true it reads the hidden
     * privateFlags field and tests bit 4; otherwise it calls ApplicationInfo.isForwardLocked().
     * Each reflective handle is cached in a static, and any lookup or access failure yields false,
     * with a failed lookup retried on later calls.
     */
    public static boolean isForwardLocked(ApplicationInfo ai) {
        boolean result = false;

        if (ai == null) {
            return false;
        }

        if (AppWidgetUtils.isAndroid10OrLater()) {
            if (sPrivateFlagsField == null) {
                try {
                    sPrivateFlagsField = ApplicationInfo.class.getDeclaredField("privateFlags");
                    // The field is not public, so access must be enabled before get.
                    sPrivateFlagsField.setAccessible(true);
                } catch (final Exception ex) {
                }
            }
            if (sPrivateFlagsField != null) {
                try {
                    // Unboxing the value throws if it is null or not an Integer; the catch then
                    // leaves result false.
                    int privateFlags = (int) sPrivateFlagsField.get(ai);
                    result = (privateFlags & 4) != 0;
                } catch (final Exception e) {
                }
            }
        } else {
            if (sIsForwardLockedMethod == null) {
                try {
                    String method = "isForwardLocked";
                    sIsForwardLockedMethod = ApplicationInfo.class.getMethod(method);
                } catch (final Exception ex) {
                }
            }
            if (sIsForwardLockedMethod != null) {
                try {
                    // A null return makes the unboxing throw, which the catch turns into false.
                    result = (Boolean) sIsForwardLockedMethod.invoke(ai);
                } catch (final Exception ex) {
                }
            }
        }

        return result;
    }

    /**
     * Integer.MIN_VALUE until the first constructor call stores FlagReader.read()'s result.
     */
    public static int sHostFlags = Integer.MIN_VALUE;

    /**
     * The non-user test is checked first, so a label never receives both marks; e.g. user=false
     * gives concat(label, "*"), user=true with hasSystemFlag gives concat(label, "#"), and a plain
     * user app keeps the label unchanged.
     */
    public static String decorateLabel(boolean user, String label, boolean hasSystemFlag) {
        if (false == user) {
            return StringUtils2.concat(label, "*");
        }
        if (hasSystemFlag) {
            return StringUtils2.concat(label, "#");
        }

        return label;
    }

    /**
     * -1 until the first constructor call copies Build.VERSION.SDK_INT.
     */
    public static int sSdkVersion = -1;

    /**
     * Unknown negative sizes count as 0; e.g. cacheSize -1 and externalCacheSize 2048 with onSD
     * true give 2048, and with onSD false give 0.
     */
    public final long getCacheSize(boolean onSD) {
        long size = cacheSize > 0 ? cacheSize : 0;
        if (onSD && externalCacheSize > 0) {
            size += externalCacheSize;
        }
        return size;
    }

    /**
     * InitGuard.ensure() runs on every call; the answer itself is the onExternal value fixed in
     * the constructor.
     */
    public final boolean isOnExternal() {
        final Context ctx = AppRuntime.getContext();
        InitGuard.ensure();

        return onExternal;
    }

    /**
     * Internal size is zeroed when it is at most 100 KB or matches the white-list's first value;
     * the external size is dropped under the same rules against the second value. E.g. appSize 80
     * KB and externalAppSize 5 MB with both options on give 5 MB, or 0 if the external value
     * matches.
     */
    public final long getAppSize(final boolean onSD,
            boolean apply_white_list) {
        // The pair's first value is compared with the internal size and its second with the
        // external size; a null pair disables the white-list matching but not the 100 KB rule.
        final ViewNamePair whiteList = AdUnitCheck.getSizes(packageName);
        long size = appSize > 0 ? appSize : 0;

        // sizes up to 100 KB or on the white list count as zero
        if (apply_white_list && (size <= 100 * 1024 ||
                (null != whiteList && AdUnitCheck.matches(size, (Long) whiteList.first)))) {
            size = 0;
        }
        if (onSD && externalAppSize > 0) {
            if (apply_white_list) {
                if (externalAppSize <= 100 * 1024 ||
                        (null != whiteList &&
                                AdUnitCheck.matches(externalAppSize, (Long) whiteList.second))) {
                    // The external part is skipped and the internal part, possibly already zeroed,
                    // is returned alone.
                    return size;
                }
            }
            size += externalAppSize;
        }
        return size;
    }

    /**
     * Same rule as getCacheSize: negative data size counts as 0, and external data is added only
     * with onSD.
     */
    public final long getDataSize(boolean onSD) {
        long size = dataSize > 0 ? dataSize : 0;
        if (onSD && externalDataSize > 0) {
            size += externalDataSize;
        }
        return size;
    }

    /**
     * Sums every positive size, the three external ones only when onSD; the 100 KB and white-list
     * rules of getAppSize are not applied. E.g. appSize 1000, dataSize -1, cacheSize 200, onSD
     * false gives 1200.
     */
    public final long getTotalSize(boolean onSD) {
        long size = appSize > 0 ? appSize : 0;

        if (dataSize > 0) {
            size += dataSize;
        }
        if (cacheSize > 0) {
            size += cacheSize;
        }
        if (onSD) {
            if (externalCacheSize > 0) {
                size += externalCacheSize;
            }
            if (externalDataSize > 0) {
                size += externalDataSize;
            }
            if (externalAppSize > 0) {
                size += externalAppSize;
            }
        }
        return size;
    }

    /**
     * -1 marks each size as unknown; every getter treats it as 0.
     */
    public final void resetSizes() {
        cacheSize = appSize = dataSize = externalCacheSize = externalDataSize = externalAppSize = -1;
    }

    /**
     * The launch intent is queried only while launchableState is 0, so later changes are not seen
     * unless the field is set back to 0.
     */
    public final boolean isLaunchable(PackageManager pm) {
        if (0 == launchableState) {
            launchableState = null != pm.getLaunchIntentForPackage(packageName) ? (byte) 1 : -1;
        }

        return 1 == launchableState;
    }

    /** Whether the package is still installed on the device (AppItemHelper's row menu). */
    public final boolean isInstalled(PackageManager pm) {
        try {
            pm.getApplicationInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Caches whether HomeAppCheck.isHomeApp reports the package, looked up only while movableState
     * is 0.
     */
    public final boolean isMovable(PackageManager pm) {
        if (0 == movableState) {
            movableState = HomeAppCheck.isHomeApp(pm, packageName) ? (byte) 1 : -1;
        }

        return 1 == movableState;
    }

    /**
     * Starts from PackageUtils.checkPackageFlag's answer, cached in launchableCache, then forces
     * false when the package is an active device admin or owns an enabled accessibility service.
     * The admin and accessibility checks run on every call and only ever lower the cached value,
     * so once false it stays false.
     */
    public final boolean isAccessibilityService(final PackageManager pm) {
        if (null == launchableCache) {
            launchableCache = PackageUtils.checkPackageFlag(pm, packageName);
        }

        final DevicePolicyManager dpm = (DevicePolicyManager) AppRuntime.getContext()
                .getSystemService(Context.DEVICE_POLICY_SERVICE);
        if (DeviceAdmins.isActiveAdmin(dpm, packageName)) {
            launchableCache = Boolean.FALSE;
        }

        Context ctx = AppRuntime.getContext();
        AccessibilityManager manager = ctx.getSystemService(AccessibilityManager.class);
        List<AccessibilityServiceInfo> list = manager.getEnabledAccessibilityServiceList(
                AccessibilityServiceInfo.FEEDBACK_ALL_MASK);
        for (AccessibilityServiceInfo accInfo : list) {
            ResolveInfo resolveInfo = accInfo.getResolveInfo();
            // The owning component is the first non-null of serviceInfo, providerInfo and
            // activityInfo.
            ComponentInfo compInfo = null != resolveInfo ? resolveInfo.serviceInfo : null;

            if (null == compInfo && null != resolveInfo) {
                compInfo = resolveInfo.providerInfo;
            }
            if (null == compInfo && null != resolveInfo) {
                compInfo = resolveInfo.activityInfo;
            }

            // equals against null is false, so entries without any component never match.
            if (packageName.equals(null != compInfo ? compInfo.packageName : null)) {
                launchableCache = Boolean.FALSE;
                break;
            }
        }

        return launchableCache;
    }

    /**
     * True only for a FLAG_SYSTEM package whose signature differs from the "android" package's (or
     * when that signature is null), that has no HOME activity, is not an active device admin and
     * is not listed in LauncherExclusions. The result is cached in launcherCache after the first
     * call.
     */
    public final boolean isLauncher(final PackageManager pm) {
        if (null != launcherCache) {
            return launcherCache;
        }

        // Set to false first so every path that fails a check returns false and is cached.
        launcherCache = false;

        if (isSystem &&
                null != appInfo &&
                (appInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
            // The platform signature is fetched once and kept in a static on LocalReader for all
            // instances.
            if (null == LocalReader.platformSignature) {
                LocalReader.platformSignature = SignatureHelper.getSignature(pm, "android");
            }
            final Signature sigPlatform = LocalReader.platformSignature;
            if (null == sigPlatform ||
                    false == sigPlatform.equals(SignatureHelper.getSignature(
                            pm, appInfo.packageName))) {
                final Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_HOME);
                intent.setPackage(appInfo.packageName);
                List<ResolveInfo> apps = pm.queryIntentActivities(intent, 0);
                // A null or empty result means the package declares no HOME activity, which is
                // required for a true result.
                if (null == apps || 0 >= apps.size()) {
                    final DevicePolicyManager dpm = (DevicePolicyManager) AppRuntime.getContext()
                            .getSystemService(Context.DEVICE_POLICY_SERVICE);
                    if (!DeviceAdmins.isActiveAdmin(dpm, appInfo.packageName)) {
                        final boolean excluded;
                        // The shared exclusion set is read under its lock.
                        synchronized (LauncherExclusions.lock) {
                            excluded = LauncherExclusions.packages.contains(appInfo.packageName);
                        }
                        if (false == excluded) {
                            launcherCache = true;
                        }
                    }
                }
            }
        }

        return launcherCache;
    }

    /**
     * Null appInfo gives false; otherwise true unless the package is an active device admin or
     * listed in UninstallExclusions. The answer is cached after the first call, so later changes
     * to admin status or the exclusion set are not seen.
     */
    public final boolean isRemovable() {
        if (null == removableCache) {
            removableCache = false;
            if (null != appInfo) {
                final DevicePolicyManager dpm = (DevicePolicyManager) AppRuntime.getContext()
                        .getSystemService(Context.DEVICE_POLICY_SERVICE);
                if (!DeviceAdmins.isActiveAdmin(dpm, appInfo.packageName)) {
                    final boolean excluded;
                    // The shared exclusion set is read under its own lock, as in isLauncher.
                    synchronized (UninstallExclusions.lock) {
                        excluded = UninstallExclusions.packages.contains(appInfo.packageName);
                    }
                    if (!excluded) {
                        removableCache = true;
                    }
                }
            }
        }

        return removableCache;
    }
}
