/*
 * Keeps an in-memory map of installed apps keyed by package name and answers list, lookup and
 * size-loading requests from it, falling back to AppInfoCache for packages that are not in the
 * map. Every change to the map goes through scheduleCleanup, which debounces cleanupTask on the
 * main handler and posts to the listeners added through registerListener. reset marks the map
 * dirty, and startLoad then runs an AppLoadTask on the serial AsyncTask executor while isFrozen is
 * set; during that time reset and forgetPackage do nothing. getPackageNames filters entries by a
 * bit-coded filter and sorts the names with AppSortComparator, while loadSizes and loadAllSizes
 * restart the package-size loader.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;

import androidx.lifecycle.LifecycleOwner;
import androidx.loader.app.LoaderManager;

import com.lorsaza.gphone.app2sd.wnd.PrefWnd;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public final class AppCacheManager {
    public boolean isLoading;
    /**
     * While true, reset and forgetPackage return without effect, and startLoad only hands its
     * callback to currentTask; startLoad sets it when it starts a load.
     */
    public boolean isFrozen;
    public AppLoadTask currentTask;
    /**
     * Set by reset and by each new entry in addApp; startLoad only starts a load when it is true,
     * and otherwise answers the callback at once.
     */
    public boolean isDirty;
    /**
     * A concurrent map, so the value loops below can iterate it without locking while entries are
     * put or removed.
     */
    public final ConcurrentHashMap<String, AppEntry> appsByPackage = new ConcurrentHashMap<>();
    public final ObservableValue listeners = new ObservableValue();
    /**
     * Reposted by scheduleCleanup, so it runs once, 300 ms after the last of a burst of changes.
     */
    public final DelayedTask cleanupTask = new DelayedTask(this, (byte) 1);

    /**
     * reset sets isDirty, so the first startLoad on a new manager starts a load.
     */
    public AppCacheManager() {
        this.reset();
    }

    public final AppEntry[] getSortedApps(boolean refresh) {
        AppEntry[] array;
        ArrayList<AppEntry> list = new ArrayList<>(this.appsByPackage.values());
        // With refresh set, AppInfoCache.anyMatch runs a CacheVisitor that holds this same list
        // before the list is checked for emptiness, so the visitor can change what is returned.
        if (refresh) {
            AppInfoCache.anyMatch(MiscUtils.getAppContext(), new CacheVisitor(0, list));
        }
        // An empty list, a failed toArray and a failed sort all yield null rather than an empty
        // array, so callers must check for null.
        if (list.isEmpty()) {
            return null;
        }
        try {
            array = list.toArray(new AppEntry[0]);
        } catch (Exception e) {
            array = null;
        }
        if (array == null) {
            return null;
        }
        if (array.length > 1) {
            try {
                // Kind 3 orders entries by displayLabel, ignoring case.
                Arrays.sort(array, new SortComparator(3));
            } catch (Exception e2) {
                return null;
            }
        }
        return array;
    }

    public final AppEntry getApp(String packageName) {
        AppEntry entry = this.appsByPackage.get(packageName);
        // A package missing from the map is looked up in AppInfoCache, and the entry found there
        // is returned without being added to the map.
        return entry == null ? AppInfoCache.getEntry(MiscUtils.getAppContext(), packageName) : entry;
    }

    public final void forgetPackage(Context context, String packageName) {
        if (!this.isFrozen) {
            this.appsByPackage.remove(packageName);
            this.scheduleCleanup();
            PackageManager packageManager = context.getPackageManager();
            PrefWnd.loadPinnedPackages(context);
            // After the removal, loadApp re-reads the package's ApplicationInfo and, if it is
            // found and passes addApp's checks, puts a fresh entry back; includeSystem true keeps
            // system-flagged apps eligible. CacheSizeReader.updatePackage then runs for the
            // package in either case.
            loadApp(packageManager, packageName, true);
            CacheSizeReader.updatePackage(context, packageName);
        }
    }

    public final AppEntry loadApp(PackageManager packageManager, String packageName, boolean includeSystem) {
        AppEntry entry = this.appsByPackage.get(packageName);
        if (entry == null) {
            // Flags 0 request only the basic ApplicationInfo; a null result ends the call with
            // null and adds nothing.
            ApplicationInfo applicationInfo = PackageUtils.getApplicationInfoCompat(packageManager, packageName, 0L);
            if (applicationInfo == null) {
                return null;
            }
            return addApp(packageManager, applicationInfo, includeSystem);
        }
        // A cached entry is returned when includeSystem is set or the entry lacks the system flag;
        // a cached system-flagged entry with includeSystem false gives null but stays in the map.
        if (includeSystem || !entry.hasSystemFlag) {
            return entry;
        }
        return null;
    }

    public final AppEntry addApp(PackageManager packageManager, ApplicationInfo applicationInfo, boolean includeSystem) {
        String packageName = applicationInfo.packageName;
        if (packageName == null) {
            return null;
        }
        AppEntry app = this.appsByPackage.get(packageName);
        if (app != null) {
            if (includeSystem || !app.hasSystemFlag) {
                return app;
            }
            return null;
        }
        AppEntry entry = new AppEntry(packageManager, packageName, applicationInfo);
        // The entry is stored only when it passes the system-flag check and isMovable returns
        // false; otherwise null is returned, and the map, isDirty and the listeners are left
        // untouched.
        if ((includeSystem || !entry.hasSystemFlag) && !entry.isMovable(packageManager)) {
            this.appsByPackage.put(packageName, entry);
            this.scheduleCleanup();
            this.isDirty = true;
            return entry;
        }
        return null;
    }

    public final void scheduleCleanup() {
        // Removing the pending callback before reposting pushes cleanupTask to 300 ms after the
        // latest call; for example, three calls 100 ms apart run it once, 300 ms after the third.
        Handlers.main.removeCallbacks(this.cleanupTask);
        Handlers.main.postDelayed(this.cleanupTask, 300L);
        // The registered lists hear of the change (LiveData hands on the last of a burst).
        this.listeners.postValue(Boolean.TRUE);
    }

    /** Tells the listener of each change of the cached apps while the owner lives. */
    public final void registerListener(LifecycleOwner owner, AppRepository.AppRepositoryListener listener) {
        this.listeners.observe(owner, value -> listener.markRebuildNeeded());
    }

    public final void reset() {
        // Ignored while a load started by startLoad holds isFrozen; otherwise the map is emptied
        // and isDirty is set, so the next startLoad reloads it.
        if (!this.isFrozen) {
            this.isDirty = true;
            this.isFrozen = false;
            this.appsByPackage.clear();
            // On Android 15 or later, AppInfoCache is also flagged for a refresh, which
            // loadAllSizes checks before reading its package cache.
            if (AppWidgetUtils.isAndroid15OrLater()) {
                AppInfoCache.refreshNeeded.set(true);
            }
            this.scheduleCleanup();
        }
    }

    public final boolean startLoad(final Context context, final FlagsCallback callback) {
        // This is the only path that returns false: a load is already running, so the new callback
        // replaces the running task's callback instead of starting a second load.
        if (this.isFrozen) {
            if (this.currentTask != null) {
                this.currentTask.callback = callback;
            }
            return false;
        } else if (!this.isDirty) {
            // Nothing has changed since the last load, so the callback is told at once, with false
            // as its first argument and whether any size still needs loading.
            callback.onFlagsChanged(false, this.needsSizeLoad());
            return true;
        } else {
            this.isFrozen = true;
            this.isLoading = true;
            if (AppWidgetUtils.isAndroid15OrLater()) {
                AppInfoCache.refreshNeeded.set(true);
            }
            AppLoadTask task = new AppLoadTask();
            task.context = context;
            task.manager = this;
            this.currentTask = task;
            task.callback = callback;
            Void[] voidArr = new Void[0];
            // SERIAL_EXECUTOR runs the task only after earlier tasks queued on that executor have
            // finished.
            task.helper.task.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR, voidArr);
            return true;
        }
    }

    public final boolean needsSizeLoad() {
        for (AppEntry next : this.appsByPackage.values()) {
            // A negative cacheSize marks an entry whose sizes are still needed; the first one
            // found returns true without consulting AppInfoCache.
            if (next != null && next.cacheSize < 0) {
                return true;
            }
        }
        AtomicBoolean atomicBoolean = new AtomicBoolean(false);
        // The kind-2 visitor receives the flag, and whatever it leaves there (false by default) is
        // the answer.
        AppInfoCache.anyMatch(MiscUtils.getAppContext(), new CacheVisitor(2, atomicBoolean));
        return atomicBoolean.get();
    }

    public final String[] getPackageNames(Context context, int filter, int sortMode, boolean reverse, boolean showSystem, boolean includeNonLaunchable) {
        PackageManager packageManager = context.getPackageManager();
        // Bit 512 selects the AppInfoCache scan and 65535 means show all. Filter 65535 sets
        // showAll and, since it contains bit 512, useCacheScan too, yet the scan is skipped
        // because it needs !showAll. The exact-value flags (32, 16, 256, 128, 64) match only a
        // filter with nothing else set.
        boolean useCacheScan = (filter & 512) == 512;
        boolean showAll = (filter & 65535) == 65535;
        // Filter 3 sets all three external flags, but the else-if chain below reaches
        // wantAnyExternal first, so it lists every app on external storage regardless of its
        // external flag.
        boolean wantAnyExternal = (filter & 3) == 3 && !showAll;
        boolean wantExternal = (filter & 1) == 1 && !showAll;
        boolean wantExternalFlagged = (filter & 2) == 2 && !showAll;
        boolean wantDisabled = filter == 32;
        boolean wantLauncher = filter == 16;
        boolean wantAccessibility = filter == 256;
        boolean wantUpdatedSystem = filter == 128;
        boolean wantRemovable = filter == 64;
        String str = PrefWnd.EXTRA_CALLER;
        boolean hideIgnored = NotyPrefHandler.getPrefs(context).getBoolean("hide_ignore_list", false);
        boolean hideNoMove = NotyPrefHandler.getPrefs(context).getBoolean("hide_no_move2sd_apps", false);
        ArrayList<String> arrayList;
        // In the cache scan, PackageCollector fills the list and every other filter flag and both
        // hide preferences are ignored.
        if (!showAll && useCacheScan) {
            arrayList = new ArrayList<>();
            AppInfoCache.anyMatch(context, new PackageCollector(showSystem, packageManager, arrayList));
        } else {
            arrayList = new ArrayList<>(this.appsByPackage.size());
            for (AppEntry app : this.appsByPackage.values()) {
                if (app == null) {
                    continue;
                }
                String packageName = app.packageName;
                boolean matches;
                if (wantRemovable) {
                    matches = !app.isUpdatedSystem && app.isRemovable()
                            && (showSystem || !app.hasSystemFlag)
                            && (includeNonLaunchable || app.isLaunchable(packageManager));
                } else if (wantUpdatedSystem) {
                    matches = app.isUpdatedSystem
                            && (showSystem || !app.hasSystemFlag)
                            && (includeNonLaunchable || app.isLaunchable(packageManager));
                } else if (wantLauncher) {
                    matches = app.isEnabled && app.isLauncher(packageManager);
                } else if (wantDisabled) {
                    matches = !app.isEnabled;
                } else if (wantAccessibility) {
                    matches = app.isEnabled && app.isAccessibilityService(packageManager);
                } else if (wantAnyExternal) {
                    matches = app.isOnExternal();
                } else if (showAll) {
                    matches = (showSystem || !app.hasSystemFlag)
                            && (includeNonLaunchable || app.isLaunchable(packageManager));
                } else {
                    // Traced for filter 1: only apps on external storage without hasExternalFlag
                    // pass, and the system and launchable checks are skipped. Filter 2 passes
                    // external apps that have the flag. Filter 0 passes apps that are neither on
                    // external storage nor flagged, subject to the system and launchable checks.
                    // hideIgnored drops pinned packages only when wantExternal is set, and
                    // hideNoMove drops entries with any componentFlags.
                    matches = (wantExternal || wantExternalFlagged
                                    || (showSystem || !app.hasSystemFlag) && (includeNonLaunchable || app.isLaunchable(packageManager)))
                            && (!hideIgnored || !wantExternal || !PrefWnd.isPinnedPackage(context, packageName))
                            && (!hideNoMove || app.componentFlags == 0)
                            && (!wantExternal && !wantExternalFlagged
                                    ? !app.isOnExternal() && !app.hasExternalFlag
                                    : app.isOnExternal() && (app.hasExternalFlag ? wantExternalFlagged : wantExternal));
                }
                if (matches) {
                    arrayList.add(packageName);
                }
            }
        }
        String[] strArr = arrayList.toArray(new String[0]);
        arrayList.clear();
        // Sort failures are swallowed, so the names come back in map iteration order; the
        // comparator receives the size-counting and tiny-cache preferences read here.
        if (strArr.length > 1) {
            try {
                boolean countExternal = PrefWnd.isCountExternalSize(context);
                boolean ignoreTinyCache = NotyPrefHandler.getPrefs(context).getBoolean("ignore_tiny_cache2", true);
                Arrays.sort(strArr, new AppSortComparator(this, reverse, wantExternal, context, sortMode, countExternal, ignoreTinyCache));
            } catch (Exception e2) {
            }
        }
        return strArr;
    }

    public final boolean loadSizes(Context context, LoaderManager loader, boolean resetFirst, Collection packages, LoaderManager.LoaderCallbacks callback) {
        // An existing loader with this id makes the call a no-op that returns false, so only one
        // size load runs at a time.
        if (loader.getLoader(PackageSizeCache.LOADER_ID) != null) {
            Logger2.debug(context, "get pkg size for all: loader is running, ignored!");
            return false;
        }
        // With resetFirst, each named package's sizes are cleared first, taking the entry from the
        // map or else from AppInfoCache; null and unknown names are skipped.
        if (resetFirst && packages != null) {
            for (String packageName : (Collection<String>) packages) {
                if (packageName != null) {
                    AppEntry entry = this.appsByPackage.get(packageName);
                    if (entry == null) {
                        entry = AppInfoCache.getEntry(context, packageName);
                    }
                    if (entry != null) {
                        entry.resetSizes();
                    }
                }
            }
        }
        loader.restartLoader(PackageSizeCache.LOADER_ID, null, callback);
        return true;
    }

    public final boolean loadAllSizes(androidx.fragment.app.FragmentActivity activity, LoaderManager loader, boolean resetFirst, LoaderManager.LoaderCallbacks callback) {
        Set packages;
        // On Android 15 or later, the set covers the map's packages plus every key in
        // AppInfoCache.packageCache; earlier versions use the map's live key set.
        if (AppWidgetUtils.isAndroid15OrLater()) {
            StringSet allPackages = new StringSet(0);
            packages = allPackages;
            allPackages.addAll(this.appsByPackage.keySet());
            Set<String> cachedPackages = new LinkedHashSet<>();
            if (AppWidgetUtils.isAndroid15OrLater()) {
                if (AppInfoCache.refreshNeeded.get()) {
                    // The cache is reloaded first when reset or startLoad flagged it, so the keys
                    // are read after that reload.
                    AppInfoCache.reloadCache(activity);
                }
                synchronized (AppInfoCache.cacheLock) {
                    androidx.collection.MutableScatterMap entries = AppInfoCache.packageCache;
                    Object[] elements = entries.keys;
                    long[] metadata = entries.metadata;
                    int lastGroup = metadata.length - 2;
                    if (lastGroup >= 0) {
                        int group = 0;
                        // walk the slot groups and collect every occupied slot
                        while (true) {
                            long word = metadata[group];
                            // Reads the ScatterMap metadata directly while holding cacheLock: a
                            // group word is skipped when every slot in it is empty or deleted, and
                            // a slot byte below 128 marks an occupied slot whose key is taken.
                            if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                                // Each group gets 8 slots except the last, which gets 7. For
                                // example, with lastGroup 3, group 2 gives ~(-1)=0 and so 8 slots,
                                // while group 3 gives ~0=-1, which shifts to 1, so 7 slots and the
                                // walk ends.
                                int slots = 8 - (~(group - lastGroup) >>> 31);
                                for (int slot = 0; slot < slots; slot++) {
                                    if ((0xffL & word) < 128L) {
                                        cachedPackages.add((String) elements[(group << 3) + slot]);
                                    }
                                    word >>= 8;
                                }
                                if (slots != 8) {
                                    break;
                                }
                            }
                            if (group == lastGroup) {
                                break;
                            }
                            group++;
                        }
                    }
                }
            }
            allPackages.addAll(cachedPackages);
        } else {
            packages = this.appsByPackage.keySet();
        }
        // The package set is passed only when resetFirst is set, since loadSizes uses it solely to
        // clear sizes.
        return loadSizes(activity, loader, resetFirst, !resetFirst ? null : packages, callback);
    }
}
