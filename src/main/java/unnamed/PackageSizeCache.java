/*
 * Keeps an in-memory ConcurrentHashMap from package name to AppItem and serves filtered, sorted
 * name lists and item arrays from it. Entries are filled on demand from the package manager
 * through findItem and addItem. startLoading launches one background AppScanTask at a time, and
 * the loading flag makes reset and refreshPackage do nothing while that scan runs. reset,
 * refreshPackage and addItem call scheduleRefresh, which posts refreshTask to the main handler
 * after a 300 ms quiet period. Size loads go through a LoaderManager under LOADER_ID:
 * requestAllSizes gathers every known name, optionally adding those held by AtomicFlags, and hands
 * them to requestSizes.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;

import androidx.loader.app.LoaderManager;

import com.lorsaza.gphone.app2sd.pref.PrefsWnd;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public final class PackageSizeCache {
    /**
     * The id of the size load (a PackageSizeLoader) in its host's LoaderManager: the app list's
     * loader id.
     */
    public static final int LOADER_ID = LoaderSupport.APP_LIST_LOADER_ID;

    /**
     * Runnable posted by scheduleRefresh; the first constructor creates it as a DelayedTask bound
     * to this cache, and getValue returns it once the cache is not dirty.
     */
    public final Object refreshTask;
    public final Object observable;
    /**
     * Set by reset and by addItem when the map gains an entry; while false, startLoading reports
     * to its listener at once instead of scanning.
     */
    public boolean dirty;
    /**
     * Set when startLoading launches a scan; while true, further startLoading calls only rebind
     * the listener, and reset and refreshPackage leave the map alone.
     */
    public boolean loading;
    /**
     * The running AppScanTask, kept so a later startLoading call can hand it a new listener.
     */
    public Object loader;
    public final Object packages;
    public boolean started;

    /**
     * Starts with an empty map and calls reset at once; loading is still false here, so the cache
     * begins dirty with a refresh already scheduled.
     */
    public PackageSizeCache() {
        this.packages = new ConcurrentHashMap();
        this.observable = new ObservableValue();
        this.refreshTask = new DelayedTask(this, (byte) 1);
        reset();
    }

    public PackageSizeCache(androidx.compose.runtime.CompositionLocal inhVar, Object obj, boolean explicitNull, androidx.compose.runtime.SnapshotMutationPolicy updatePolicy, UnaryFunction unaryFunction, boolean canOverride) {
        this.loader = inhVar;
        this.dirty = explicitNull;
        this.packages = updatePolicy;
        this.observable = unaryFunction;
        this.loading = canOverride;
        this.refreshTask = obj;
        this.started = true;
    }

    /**
     * Returns true as soon as any cached item has a negative codeSize. Otherwise the answer is
     * whatever the callback passed to AtomicFlags.forEachItem leaves in a flag that starts as
     * false.
     */
    public final boolean hasPendingSizes() {
        for (AppItem appItem : (Collection<AppItem>) ((ConcurrentHashMap) this.packages).values()) {
            if (appItem != null && appItem.codeSize < 0L) {
                return true;
            }
        }
        AtomicBoolean atomicBoolean = new AtomicBoolean(false);
        Random random = RandomHolder.random;
        AtomicFlags.forEachItem(AlertBuilder.getContext(), new ActionDispatcher(atomicBoolean, (byte) 2));
        return atomicBoolean.get();
    }

    /**
     * Returns false when a scan is already running, after pointing that scan at the new listener
     * so this caller still hears the result. When the cache is not dirty, the listener gets false
     * plus the pending-size answer right away, and true is returned. Otherwise a new AppScanTask
     * bound to this cache runs on AsyncTask's serial executor, queued behind any earlier serial
     * task.
     */
    public final boolean startLoading(Context context, FlagsCallback listener) {
        if (this.loading) {
            AppScanTask runningTask = (AppScanTask) this.loader;
            if (runningTask != null) {
                runningTask.listener = listener;
            }
            return false;
        }
        if (!this.dirty) {
            listener.onFlagsChanged(false, hasPendingSizes());
            return true;
        }
        // Set before the task starts, so a second call during the scan takes the early branch
        // above.
        this.loading = true;
        this.started = true;
        if (!ArchivalSupport.isArchiveSupported()) {
            AtomicBoolean needsReload = AtomicFlags.needsReload;
        } else {
            // With archive support the AtomicFlags data is marked stale, so requestAllSizes
            // reloads it before reading its names.
            AtomicFlags.needsReload.set(true);
        }
        AppScanTask appScanTask = new AppScanTask();
        appScanTask.context = context;
        appScanTask.state = this;
        this.loader = appScanTask;
        appScanTask.listener = listener;
        appScanTask.helper.task.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR, new Void[0]);
        return true;
    }

    /**
     * Debounces refreshes by removing any pending post first, so a burst of calls runs refreshTask
     * once, 300 ms after the last call; calls at 0 ms and 200 ms yield a single run at 500 ms.
     */
    public final void scheduleRefresh() {
        android.os.Handler handler = Handlers.main;
        DelayedTask delayedTask = (DelayedTask) this.refreshTask;
        handler.removeCallbacks(delayedTask);
        handler.postDelayed(delayedTask, 300L);
    }

    /**
     * Builds the package-name list for one view from the filter bits, then sorts it with
     * PackageNameComparator. The exact values 64, 128, 16, 32 and 256 select single-purpose lists.
     * 65535 lists everything, subject only to the system and launcher switches. Bits 1 and 2 pick
     * the internal or external list. The result is an empty array when nothing matches.
     */
    public final String[] getPackageNames(Context context, int filter, int sortMode, boolean sortFlag, boolean includeSystem, boolean includeNoLauncher) {
        ArrayList arrayList;
        ConcurrentHashMap concurrentHashMap = (ConcurrentHashMap) this.packages;
        PackageManager packageManager = context.getPackageManager();
        // Bit 512 takes names from AtomicFlags instead of the map, unless the filter is 65535.
        // Filter 512 gives fromProvider true and showAll false, so the provider path runs; filter
        // 65535 makes both true, so the map path runs.
        boolean fromProvider = (filter & 512) == 512;
        boolean showAll = (filter & 65535) == 65535;
        // Filter 3 sets bothLocations, internalOnly and externalOnly together, but the chain below
        // tests bothLocations first, so only movable apps are kept.
        boolean bothLocations = (filter & 3) == 3 && !showAll;
        boolean internalOnly = (filter & 1) == 1 && !showAll;
        boolean externalOnly = (filter & 2) == 2 && !showAll;
        boolean disabledOnly = filter == 32;
        boolean launcherOnly = filter == 16;
        boolean accessibilityOnly = filter == 256;
        boolean updatedSystemOnly = filter == 128;
        boolean uninstallableOnly = filter == 64;
        boolean isHideIgnoreList = PrefsWnd.isHideIgnoreList();
        boolean isHideNoMove2sdApps = PrefsWnd.isHideNoMove2sdApps();
        if (!showAll && fromProvider) {
            arrayList = new ArrayList();
            AtomicFlags.forEachItem(context, new PackageNameCollector(includeSystem, packageManager, arrayList));
        } else {
            arrayList = new ArrayList(concurrentHashMap.size());
            for (AppItem appItem : (Collection<AppItem>) concurrentHashMap.values()) {
                if (appItem != null) {
                    String packageName = appItem.packageName;
                    // Exact-match filters come first in this chain, so the first true flag alone
                    // decides which test an item faces.
                    if (uninstallableOnly) {
                        if (appItem.updatedSystem || !appItem.isUninstallable() || (!includeSystem && appItem.systemApp) || (!includeNoLauncher && !appItem.hasLaunchIntent(packageManager))) {
                            continue;
                        }
                    } else if (updatedSystemOnly) {
                        if (!appItem.updatedSystem || (!includeSystem && appItem.systemApp) || (!includeNoLauncher && !appItem.hasLaunchIntent(packageManager))) {
                            continue;
                        }
                    } else if (launcherOnly) {
                        if (!appItem.enabled || !appItem.isHomeLauncher(packageManager)) {
                            continue;
                        }
                    } else if (disabledOnly) {
                        if (appItem.enabled) {
                            continue;
                        }
                    } else if (accessibilityOnly) {
                        if (!appItem.enabled || !appItem.isAccessibilityService(packageManager)) {
                            continue;
                        }
                    } else if (bothLocations) {
                        if (!appItem.isMovable()) {
                            continue;
                        }
                    } else if (showAll) {
                        if ((!includeSystem && appItem.systemApp) || (!includeNoLauncher && !appItem.hasLaunchIntent(packageManager))) {
                            continue;
                        }
                    } else {
                        // With neither bit 1 nor bit 2 set, system and launcherless apps are
                        // dropped as the switches say; the internal and external lists do not
                        // apply those switches.
                        if (!internalOnly && !externalOnly && ((!includeSystem && appItem.systemApp) || (!includeNoLauncher && !appItem.hasLaunchIntent(packageManager)))) {
                            continue;
                        }
                        // The ignore list is hidden only from the internal list.
                        if (isHideIgnoreList && internalOnly) {
                            String key = PrefsWnd.componentKey;
                            if (AppPrefs.isInSelectedPackages(packageName)) {
                                continue;
                            }
                        }
                        // With filter 1 an item survives only if it is movable and not forced
                        // external; with filter 2 it must be movable and forced external; with
                        // neither bit it must be neither movable nor forced external. A nonzero
                        // permissionFlags drops any item here when the hide preference is on.
                        if ((isHideNoMove2sdApps && appItem.permissionFlags != 0)
                                || (!internalOnly && !externalOnly ? appItem.isMovable() || appItem.forceExternal : !appItem.isMovable() || (appItem.forceExternal ? !externalOnly : !internalOnly))) {
                            continue;
                        }
                    }
                    arrayList.add(packageName);
                }
            }
        }
        String[] strArr = (String[]) arrayList.toArray(new String[0]);
        arrayList.clear();
        // Sorting is skipped for zero or one name. If the comparator throws, the exception is
        // swallowed and the array is returned in whatever order the sort left it.
        if (strArr.length > 1) {
            try {
                String key = PrefsWnd.componentKey;
                boolean countExternalSize = AppPrefs.isCountExternalSize();
                boolean ignoreTinyCache = AppPrefs.isIgnoreTinyCache();
                Arrays.sort(strArr, new PackageNameComparator(this, sortFlag, internalOnly, sortMode, countExternalSize, ignoreTinyCache));
            } catch (Exception e) {
            }
        }
        return strArr;
    }

    /**
     * Drops every cached item and marks the cache dirty, so the next startLoading call rescans;
     * the call is ignored entirely while loading is set.
     */
    public final void reset() {
        if (this.loading) {
            return;
        }
        this.dirty = true;
        this.loading = false;
        ((ConcurrentHashMap) this.packages).clear();
        if (!ArchivalSupport.isArchiveSupported()) {
            AtomicBoolean needsReload = AtomicFlags.needsReload;
        } else {
            AtomicFlags.needsReload.set(true);
        }
        scheduleRefresh();
    }

    /**
     * Snapshot of the cached items, plus those that AtomicFlags adds through ItemCollector when
     * includeExtra is set, sorted by ItemComparator mode 11. Returns null rather than an empty
     * array when there are no items, when the copy fails or when sorting throws, so callers must
     * check for null.
     */
    public final AppItem[] getItems(boolean includeExtra) {
        ArrayList arrayList = new ArrayList(((ConcurrentHashMap) this.packages).values());
        if (includeExtra) {
            Random random = RandomHolder.random;
            AtomicFlags.forEachItem(AlertBuilder.getContext(), new ItemCollector(arrayList, (byte) 1));
        }
        if (!arrayList.isEmpty()) {
            AppItem[] appItemArr = null;
            try {
                appItemArr = (AppItem[]) arrayList.toArray(new AppItem[0]);
            } catch (Exception e) {
            }
            if (appItemArr != null) {
                if (appItemArr.length > 1) {
                    try {
                        Arrays.sort(appItemArr, new ItemComparator((byte) 11));
                    } catch (Exception e) {
                        return null;
                    }
                }
                return appItemArr;
            }
        }
        return null;
    }

    /**
     * A miss in the map falls back to AtomicFlags.loadItem, whose result is returned without being
     * stored in the map; null means neither source had the package.
     */
    public final AppItem getCachedItem(String str) {
        ConcurrentHashMap concurrentHashMap = (ConcurrentHashMap) this.packages;
        AppItem appItem = (AppItem) concurrentHashMap.get(str);
        if (appItem == null) {
            Random random = RandomHolder.random;
            appItem = AtomicFlags.loadItem(AlertBuilder.getContext(), str);
        }
        return appItem;
    }

    /**
     * The item of one app for its details window: the cached one, else read from the package
     * manager and cached.
     */
    public final AppItem getAppItem(String pkg) {
        AppItem item = getCachedItem(pkg);
        return item != null ? item : findItem(AlertBuilder.getContext().getPackageManager(), pkg, true);
    }

    /**
     * Rebuilds one package's entry. The old item is removed so findItem reads fresh
     * ApplicationInfo and re-adds it; preferences are loaded before that, and the package's sizes
     * are recalculated afterwards. Does nothing while a scan runs.
     */
    public final void refreshPackage(Context context, String str) {
        if (this.loading) {
            return;
        }
        ((ConcurrentHashMap) this.packages).remove(str);
        scheduleRefresh();
        PackageManager packageManager = context.getPackageManager();
        String key = PrefsWnd.componentKey;
        AppPrefs.ensureLoaded();
        findItem(packageManager, str, true);
        AppSizeTask.recalcPackage(context, str);
    }

    /**
     * Returns the cached item, or null when that item is a system app and includeSystem is false;
     * in that case the package manager is not consulted. A miss reads ApplicationInfo with flags 0
     * and passes it to addItem; a null ApplicationInfo yields null.
     */
    public final AppItem findItem(PackageManager packageManager, String str, boolean includeSystem) {
        ConcurrentHashMap concurrentHashMap = (ConcurrentHashMap) this.packages;
        AppItem appItem = (AppItem) concurrentHashMap.get(str);
        if (appItem != null) {
            if (includeSystem || !appItem.systemApp) {
                return appItem;
            }
        } else {
            ApplicationInfo applicationInfoSafe = PackageUtils.getApplicationInfoSafe(packageManager, str, 0L);
            if (applicationInfoSafe != null) {
                return addItem(packageManager, applicationInfoSafe, includeSystem);
            }
        }
        return null;
    }

    /**
     * Returns the existing item under the same system-app rule as findItem. Otherwise it builds a
     * new AppItem and stores it unless it is an excluded system app or a home app. Excluded items
     * are not cached, so a later call with includeSystem true builds them again. Storing an item
     * marks the cache dirty and schedules a refresh. A null package name returns null.
     */
    public final AppItem addItem(PackageManager packageManager, ApplicationInfo applicationInfo, boolean includeSystem) {
        ConcurrentHashMap concurrentHashMap = (ConcurrentHashMap) this.packages;
        String str = applicationInfo.packageName;
        if (str != null) {
            AppItem appItem = (AppItem) concurrentHashMap.get(str);
            if (appItem != null) {
                if (includeSystem || !appItem.systemApp) {
                    return appItem;
                }
            } else {
                AppItem appItem2 = new AppItem(packageManager, str, applicationInfo, 0);
                if ((includeSystem || !appItem2.systemApp) && !appItem2.isHomeApp(packageManager)) {
                    concurrentHashMap.put(str, appItem2);
                    scheduleRefresh();
                    this.dirty = true;
                    return appItem2;
                }
            }
        }
        return null;
    }

    /**
     * Returns null while the cache is dirty and refreshTask otherwise; if refreshTask is null, it
     * throws what TaskStatus.illegalState builds.
     */
    public final Object getValue() {
        if (this.dirty) {
            return null;
        }
        Object value = this.refreshTask;
        if (value == null) {
            throw TaskStatus.illegalState("Unexpected form of a provided value");
        }
        return value;
    }

    /**
     * Starts the size loader for LOADER_ID unless one already exists, in which case it logs and
     * returns false. With resetFirst, each named item, taken from the map or else from
     * AtomicFlags.loadItem, has its sizes reset first; null names and unknown packages are
     * skipped. restartLoader then creates the loader and reports to callback.
     */
    public final boolean requestSizes(androidx.fragment.app.FragmentActivity activity, LoaderManager sizeLoader, boolean resetFirst, Collection collection, LoaderManager.LoaderCallbacks callback) {
        if (sizeLoader.getLoader(LOADER_ID) != null) {
            ComposeStates.log(activity, "get pkg size for all: loader is running, ignored!");
            return false;
        }
        if (resetFirst && collection != null) {
            for (String str : (Collection<String>) collection) {
                if (str != null) {
                    ConcurrentHashMap concurrentHashMap = (ConcurrentHashMap) this.packages;
                    AppItem appItem = (AppItem) concurrentHashMap.get(str);
                    if (appItem == null) {
                        appItem = AtomicFlags.loadItem(activity, str);
                    }
                    if (appItem != null) {
                        appItem.resetSizes();
                    }
                }
            }
        }
        sizeLoader.restartLoader(LOADER_ID, null, callback);
        return true;
    }

    /**
     * Requests sizes for every known package. With archive support the names are the cached keys
     * plus every name in AtomicFlags.packageNames, copied into a new StringSet; otherwise the
     * map's live key set is used.
     */
    public final boolean requestAllSizes(androidx.fragment.app.FragmentActivity activity, LoaderManager sizeLoader, boolean resetFirst, LoaderManager.LoaderCallbacks callback) {
        Set keySet;
        Set collection;
        if (ArchivalSupport.isArchiveSupported()) {
            StringSet stringSet = new StringSet(0);
            keySet = stringSet;
            stringSet.addAll(((AbstractMap) (ConcurrentHashMap) this.packages).keySet());
            AtomicBoolean needsReload = AtomicFlags.needsReload;
            Set extraNames = new LinkedHashSet<>();
            if (ArchivalSupport.isArchiveSupported()) {
                if (AtomicFlags.needsReload.get()) {
                    // Stale AtomicFlags data, as marked by reset or startLoading, is reloaded
                    // before its names are read.
                    AtomicFlags.reload(activity);
                }
                // The map is read under AtomicFlags.lock, so other code holding that lock cannot
                // change it mid-walk.
                synchronized (AtomicFlags.lock) {
                    // Collect the names stored in the occupied slots of the packed set
                    androidx.collection.MutableScatterMap names = AtomicFlags.packageNames;
                    Object[] keys = names.keys;
                    long[] metadata = names.metadata;
                    int lastIndex = metadata.length - 2;
                    if (lastIndex >= 0) {
                        int group = 0;
                        while (true) {
                            long slots = metadata[group];
                            // -9187201950435737472L is the signed value of 0x8080808080808080L. A
                            // group is therefore skipped only when each of its eight bytes has the
                            // high bit set and the bit below it clear, as an empty slot's byte
                            // has.
                            if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                                // Every group reads 8 slots except the last: when group equals
                                // lastIndex, ~0 >>> 31 is 1, so groupSize is 7 and the walk stops
                                // after it. Metadata of length 3 gives lastIndex 1, so 8 slots of
                                // group 0 are read, then 7 of group 1.
                                int groupSize = 8 - (~(group - lastIndex) >>> 31);
                                for (int j = 0; j < groupSize; j++) {
                                    // A byte below 128 has its high bit clear, marking an occupied
                                    // slot whose key is collected; the shift then brings the next
                                    // slot's byte into the low eight bits.
                                    if ((0xffL & slots) < 128L) {
                                        extraNames.add((String) keys[(group << 3) + j]);
                                    }
                                    slots >>= 8;
                                }
                                if (groupSize != 8) {
                                    break;
                                }
                            }
                            if (group == lastIndex) {
                                break;
                            }
                            group++;
                        }
                    }
                }
            }
            stringSet.addAll(extraNames);
        } else {
            keySet = ((AbstractMap) (ConcurrentHashMap) this.packages).keySet();
        }
        // Without resetFirst no names are passed, since requestSizes reads them only to reset
        // sizes.
        if (!resetFirst) {
            collection = null;
        } else {
            collection = keySet;
        }
        return requestSizes(activity, sizeLoader, resetFirst, collection, callback);
    }
}
