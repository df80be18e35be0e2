/*
 * Keeps running cache-size totals in the "AppMgrSrvc" store, next to one JSON snapshot of
 * PackageStats per package under "nps_" plus the package name, and starts background size
 * calculations that refresh them. When packages change, refreshPackage or refreshPackages loads
 * the totals, subtracts each package's last snapshot in adjustCachedSizes, and saves the totals
 * with a fresh "ut" stamp through saveStats. It then starts a calculation for every package whose
 * "dt_" flag is set. Two static flags coordinate threads: calcRunning stops a second calculation
 * from being scheduled, and backReadLock makes adjustCachedSizes and resetAllCache wait while
 * loadAllStats is reading the stored snapshots.
 */
package unnamed;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageStats;
import android.text.TextUtils;

import com.lorsaza.gphone.app2sd.wnd.LargeCacheWnd;
import com.lorsaza.gphone.app2sd.wnd.PrefWnd;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

import androidx.fragment.app.FragmentActivity;

// Reads, stores and updates per-package size/cache statistics.
public final class CacheSizeReader {
    /**
     * Set before a calculation is launched or cached data is reused; startCalcTask and
     * startCalcForPackages return false while it is set, and only setCalcRunning and
     * setCalculating change it here.
     */
    public static final AtomicBoolean calcRunning = new AtomicBoolean(false);
    /**
     * True while loadAllStats is walking the stored snapshots; waitForBackReading blocks on this
     * object's monitor until setBackReading(false) clears it and calls notifyAll.
     */
    public static final AtomicBoolean backReadLock = new AtomicBoolean(false);
    // Shared scratch buffer used to compose per-package preference keys.
    public static final StringBuilder keyBuilder = new StringBuilder(256);

    public final AppSizeStatsCollector cacheStore;

    public CacheSizeReader(Context context) {
        this.cacheStore = new AppSizeStatsCollector(context);
    }

    /**
     * Epoch milliseconds of the last saveStats, read from "ut"; adjustCachedSizes and
     * resetAllCache treat 0 as no totals saved and then do nothing.
     */
    public static long getLastUpdateTime(Context context) {
        NamespacedStore prefs = RemoteSettings.getStore("AppMgrSrvc");
        return prefs.getLong("ut");
    }

    /**
     * The old snapshot is subtracted and the totals saved before the dirty set is read, so the
     * scan sees what saveStats just wrote. An empty dirty set only logs; it never falls through to
     * a full run the way startCalcForPackages does with an empty set.
     */
    public static synchronized void refreshPackage(Context context, String pkgName) {
        updatePackage(context, pkgName);
        Set<String> dirtyPkgs = getDirtyPackages(context);
        if (dirtyPkgs.size() > 0) {
            startCalcForPackages(context, dirtyPkgs);
        } else {
            Logger2.log(context, "calc size task: no dirty package");
        }
    }

    /**
     * Batch form of refreshPackage: every package is subtracted from one in-memory totals object
     * and one tracker, then all of it is written by a single saveStats with a single "ut" stamp.
     */
    public static synchronized void refreshPackages(Context context, Set<String> pkgNames) {
        // Subtract each package's cached sizes from the stored totals.
        StatusController deltas = loadTotals(context);
        ValueCache dirtyTracker = new ValueCache(null);
        for (String pkg : pkgNames) {
            adjustCachedSizes(context, pkg, deltas, dirtyTracker);
        }
        saveStats(context, deltas, dirtyTracker);
        Set<String> allDirty = getDirtyPackages(context);
        if (allDirty.size() > 0) {
            startCalcForPackages(context, allDirty);
        } else {
            Logger2.log(context, "calc size task: no dirty package");
        }
    }

    // Subtracts one package's cached sizes from the totals.
    public static void adjustCachedSizes(Context context, String pkgName,
                                         StatusController deltas, ValueCache dirtyTracker) {
        // Waits once before reading "ut" and again before the snapshot read, so a background read
        // that begins between the two is also waited out. With no saved totals the method returns
        // before touching deltas or the tracker, so the package gets no tracker entry either.
        waitForBackReading(context);
        if (getLastUpdateTime(context) == 0) {
            return;
        }
        waitForBackReading(context);
        // Null when the package has no "nps_" snapshot; then the totals stay as they are and only
        // the tracker entry below is recorded.
        PackageStats fps = loadPkgStats(context, pkgName);
        if (fps != null) {
            Logger2.log(context, "calc size task: reset cached data for " + pkgName);
            long cs = fps.cacheSize;
            long ecs = fps.externalCacheSize;
            boolean hasEmulatedDirs = PrefWnd.isStorageEmulated();
            long totalIcs = deltas.get("ics");
            // Each subtraction stops at 0 rather than going negative, e.g. a stored ics of 50,000
            // minus a snapshot cache of 80,000 gives 0, not -30,000.
            long ics = totalIcs < cs ? 0 : totalIcs - cs;
            long totalEcs = deltas.get("ecs");
            long ecs2 = totalEcs < ecs ? 0 : totalEcs - ecs;
            // Optional per-package limits: first is checked against the internal cache, second
            // against the external cache.
            ValuePair sizePair = LargeCacheRules.pairFor(pkgName);
            long icbitcs = deltas.get("icbitcs");
            long bigCs;
            // Only caches over 100 KB count towards the big-cache totals.
            if (cs > 102400) {
                // With no rule, or a rule that fits() rejects, the whole cache is big: cs 200,000
                // takes 200,000 off icbitcs; when fits() accepts it, bigCs is 0 and icbitcs is
                // unchanged.
                bigCs = (sizePair != null && LargeCacheRules.fits(cs, (Long) sizePair.first)) ? 0 : cs;
                icbitcs = icbitcs < bigCs ? 0 : icbitcs - bigCs;
            } else {
                bigCs = 0;
            }
            long ecbitcs = deltas.get("ecbitcs");
            long bigEcs;
            // Same 100 KB threshold and rule check for the external cache, using the rule's second
            // value.
            if (ecs > 102400) {
                bigEcs = (sizePair != null && LargeCacheRules.fits(ecs, (Long) sizePair.second)) ? 0 : ecs;
                ecbitcs = ecbitcs < bigEcs ? 0 : ecbitcs - bigEcs;
            } else {
                bigEcs = 0;
            }
            long totalCs = deltas.get("cs");
            // cs is a combined total: the internal cache always leaves it, the external cache too
            // when isStorageEmulated() is true. E.g. total 1,000,000, cs 300,000, ecs 200,000
            // gives 500,000 when emulated and 700,000 when not.
            long cs2 = totalCs < cs ? 0 : totalCs - cs;
            if (hasEmulatedDirs) {
                cs2 = cs2 < ecs ? 0 : cs2 - ecs;
            }
            long totalBitcs = deltas.get("cbitcs");
            // cbitcs follows cs but for big caches only: bigCs is removed, then bigEcs when
            // storage is emulated.
            long bitcs = totalBitcs < bigCs ? 0 : totalBitcs - bigCs;
            if (hasEmulatedDirs) {
                bitcs = bitcs < bigEcs ? 0 : bitcs - bigEcs;
            }
            // Only the in-memory totals change here; the caller writes them through saveStats.
            deltas.put("ics", ics);
            deltas.put("ecs", ecs2);
            deltas.put("icbitcs", icbitcs);
            deltas.put("ecbitcs", ecbitcs);
            deltas.put("cs", cs2);
            deltas.put("cbitcs", bitcs);
        }
        // Record whether the package can still be resolved.
        dirtyTracker.update(
                PackageUtils.resolveFlag(context.getApplicationContext().getPackageManager(), pkgName, PackageUtils.extraFlagsMask) != null ? 1 : 0,
                pkgName);
    }

    // Stores the totals and the collected per-package flags.
    public static void saveStats(Context context, StatusController deltas, ValueCache dirtyTracker) {
        NamespacedStore tracker = RemoteSettings.getStore("AppMgrSrvc");
        PreferenceWriter prefEditor = new PreferenceWriter(tracker);
        // "ut" is stamped on every save, even when no snapshot was found for the package.
        prefEditor.putLong(System.currentTimeMillis(), "ut");
        prefEditor.putLong(deltas.get("ics"), "ics");
        prefEditor.putLong(deltas.get("ecs"), "ecs");
        prefEditor.putLong(deltas.get("cs"), "cs");
        prefEditor.putLong(deltas.get("cbitcs"), "cbitcs");
        prefEditor.putLong(deltas.get("icbitcs"), "icbitcs");
        prefEditor.putLong(deltas.get("ecbitcs"), "ecbitcs");
        // The tracker's entries go through the same editor while the keyBuilder lock is held,
        // before the single sync below.
        synchronized (keyBuilder) {
            dirtyTracker.forEach(new KeyedComparatorOrFlagSetter(1, prefEditor));
        }
        prefEditor.sync(true);
    }

    // Returns the package names whose "dt_" flag is set.
    public static Set<String> getDirtyPackages(Context context) {
        SelectionSet dirtyPkgs = new SelectionSet(null);
        NamespacedStore pstore = RemoteSettings.getStore("AppMgrSrvc");
        // Scans every key; only "dt_" keys whose boolean is true count, and the package name is
        // the rest after the 3-character prefix, e.g. "dt_com.example" gives "com.example". A bare
        // "dt_" key gives an empty name and is skipped.
        for (Iterator iterator = Collections.unmodifiableCollection(pstore.getKeys(true)).iterator(); iterator.hasNext();) {
            String key = (String) iterator.next();
            if (key.startsWith("dt_") && pstore.getBoolean(key, false)) {
                String pkgName = key.substring(3);
                if (TextUtils.isEmpty(pkgName))
                    continue;
                dirtyPkgs.add(pkgName);
            }
        }
        return dirtyPkgs.build();
    }

    public static synchronized boolean isCalcRunning() {
        return calcRunning.get();
    }

    // Requests a size recalculation unless one is running; without `force`, recent cached data is reused.
    public static synchronized boolean startCalcIfNeeded(Context context, boolean force, boolean fast) {
        // Never takes the direct background-task path, because useThread is passed as false.
        return startCalcTask(context, force, fast, false);
    }

    // Requests a size recalculation for the given packages, or for all of them when the set is empty.
    public static synchronized boolean startCalcForPackages(Context context, Set<String> pkgNames) {
        if (pkgNames.size() == 0) {
            return startCalcAll(context);
        }
        Logger2.log(context, "calc size task: request to start, " + pkgNames.size() + " apps");
        // Unlike startCalcTask there is no cache-age check and no resetAllCache; calcRunning is
        // set before launching, so a later request is turned away.
        if (calcRunning.get()) {
            Logger2.log(context, "calc size task: running, ignore!");
            return false;
        }
        setCalcRunning(true);
        Logger2.log(context, "calc size task: schedule now");
        // The package set is handed to the IO worker; startCalcTask passes null here for a full
        // run.
        AdSizeFactory.launch(CoroutineDispatcher2.scope, Dispatchers2.IO, 0,
                CalcPkgSizeContinuationKt.calcPkgSizeTask(context, pkgNames), 2);
        return true;
    }

    /**
     * Seven boxed Longs in fixed order: ut, cs, ics, ecs, cbitcs, icbitcs, ecbitcs. hasLargeCache
     * reads indices 1 and 4 by position, so reordering breaks it.
     */
    public static Object[] readSizeArray(Context context) {
        Object[] cacheData = new Object[7];
        NamespacedStore rprefs = RemoteSettings.getStore("AppMgrSrvc");
        cacheData[0] = rprefs.getLong("ut");
        cacheData[1] = rprefs.getLong("cs");
        cacheData[2] = rprefs.getLong("ics");
        cacheData[3] = rprefs.getLong("ecs");
        cacheData[4] = rprefs.getLong("cbitcs");
        cacheData[5] = rprefs.getLong("icbitcs");
        cacheData[6] = rprefs.getLong("ecbitcs");
        return cacheData;
    }

    /**
     * The short keys here must match those jsonToStats reads back; a key changed on one side alone
     * reads back as 0. Returns null if put throws.
     */
    public static JSONObject statsToJson(PackageStats stats) {
        try {
            JSONObject json = new JSONObject();
            json.put("o", stats.codeSize);
            json.put("d", stats.dataSize);
            json.put("c", stats.cacheSize);
            json.put("eo", stats.externalCodeSize);
            json.put("ed", stats.externalDataSize);
            json.put("ec", stats.externalCacheSize);
            json.put("eb", stats.externalObbSize);
            json.put("em", stats.externalMediaSize);
            return json;
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * Only runs once totals have been saved: it waits out any background read, then marks the
     * store dirty and syncs. startCalcTask calls it just before scheduling a full run.
     */
    public static void resetAllCache(Context context) {
        if (0 != getLastUpdateTime(context)) {
            waitForBackReading(context);
            Logger2.log(context, "calc size task: reset all cached data");
            NamespacedStore rprefs = RemoteSettings.getStore("AppMgrSrvc");
            PreferenceWriter prefEditor = new PreferenceWriter(rprefs);
            prefEditor.markDirty();
            prefEditor.sync(true);
        }
    }

    // Subtracts one package's cached sizes and saves the totals.
    public static void updatePackage(Context context, String pkgName) {
        // Single-package form used by refreshPackage; each call does its own load and save.
        StatusController deltas = loadTotals(context);
        ValueCache dirtyTracker = new ValueCache(null);
        adjustCachedSizes(context, pkgName, deltas, dirtyTracker);
        saveStats(context, deltas, dirtyTracker);
    }

    // Reads the stored totals.
    public static StatusController loadTotals(Context context) {
        NamespacedStore rprefs = RemoteSettings.getStore("AppMgrSrvc");
        StatusController totals = new StatusController(null);
        totals.put("ics", rprefs.getLong("ics"));
        totals.put("ecs", rprefs.getLong("ecs"));
        totals.put("cs", rprefs.getLong("cs"));
        totals.put("cbitcs", rprefs.getLong("cbitcs"));
        totals.put("icbitcs", rprefs.getLong("icbitcs"));
        totals.put("ecbitcs", rprefs.getLong("ecbitcs"));
        return totals;
    }

    /**
     * The key is built in the shared keyBuilder, so the lock is held from setLength(0) to
     * toString(). Returns null when the key holds no JSON object or jsonToStats fails.
     */
    public static PackageStats loadPkgStats(Context context, String pkgName) {
        NamespacedStore rprefs = RemoteSettings.getStore("AppMgrSrvc");
        synchronized (keyBuilder) {
            keyBuilder.setLength(0);
            keyBuilder.append("nps_");
            keyBuilder.append(pkgName);
            JSONObject jo = rprefs.getJsonObject(keyBuilder.toString());
            if (jo != null) {
                return jsonToStats(jo, pkgName);
            }
        }
        return null;
    }

    /**
     * Order of checks: refuse if calcRunning is set; when package data is loaded, refuse unless
     * the certificate digest's hash equals the constant; only then set calcRunning. A refusal
     * leaves calcRunning untouched.
     */
    public static synchronized boolean startCalcTask(Context context, boolean force, boolean fast, boolean useThread) {
        Logger2.log(context, "calc size task: request to start, force calc=" + force);
        if (calcRunning.get()) {
            Logger2.log(context, "calc size task: running, ignore!");
            return false;
        }
        // Skip unless the digest hash matches the expected value.
        if (PackageUtils.isDataLoaded()) {
            int expectedSigHash = 559284713;
            if (Hashing.digest(PackageUtils.getCertificateBytes(context)).hashCode() != expectedSigHash) {
                return false;
            }
        }
        CacheSizeReader.setCalcRunning(true);
        if (!force) {
            long lastUpdTime = CacheSizeReader.getLastUpdateTime(context);
            // Without force, data saved within the window is reused: 3,000,000 ms (50 min) when
            // fast, else 28,800,000 ms (8 h). E.g. a save 40 minutes ago is reused only when fast
            // is true.
            long timeout = fast ? 3000000 : 28800000;
            if (System.currentTimeMillis() - lastUpdTime <= timeout) {
                Logger2.log(context, "calc size task: use cached data");
                // Reuse reports status 1 and then 2, and only status 2 posts the status-update
                // intent.
                CacheSizeReader.broadcastStatus(1, context, false);
                CacheSizeReader.broadcastStatus(2, context, true);
                return true;
            }
        } else {
            String extra_caller = LargeCacheWnd.EXTRA_CALLER;
            try {
                // Cancel the pending notification, if any.
                NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                nm.cancel(104);
            } catch (Exception ignore) {
            }
        }
        // This path skips resetAllCache and the coroutine launch, and runs AppCacheCheckTask with
        // a TaskCallback on a background task instead.
        if (useThread) {
            // Run the work directly on a background task.
            final AppCacheCheckTask runnable = new AppCacheCheckTask(context, false, new TaskCallback(context, 0));
            CommonUtils.launchNow(new BackgroundTask2(0, runnable));
            return true;
        }
        // Stored data is marked dirty before the full run is launched with a null package set.
        CacheSizeReader.resetAllCache(context);
        Logger2.log(context, "calc size task: schedule now");
        AdSizeFactory.launch(CoroutineDispatcher2.scope, Dispatchers2.IO, 0,
                CalcPkgSizeContinuationKt.calcPkgSizeTask(context, null), 2);
        return true;
    }

    // Requests a forced size recalculation.
    public static synchronized boolean startCalcAll(Context context) {
        return startCalcIfNeeded(context, true, false);
    }

    /**
     * Compares the combined total cs against 512,000 bytes, or cbitcs (big caches only) when
     * "ignore_tiny_cache2" is on, which is its default. E.g. cs 600,000 with cbitcs 300,000 gives
     * false by default and true with the preference off.
     */
    public static boolean hasLargeCache(FragmentActivity context) {

        long cs;
        Object[] sizeArray = readSizeArray(context);
        cs = (Long) sizeArray[1];

        long cbitcs = (Long) sizeArray[4];
        String EXTRA_CALLER = PrefWnd.EXTRA_CALLER;
        if (PrefUtils.getPrefs(context).getBoolean("ignore_tiny_cache2", true)) {
            cs = cbitcs;
        }
        return cs >= 512000;
    }

    /**
     * Missing keys default to 0; any exception returns null, and loadAllStats skips null results.
     */
    public static PackageStats jsonToStats(JSONObject jo, String pkgName) {
        try {
            PackageStats stats = new PackageStats(pkgName);
            stats.codeSize = jo.optLong("o", 0);
            stats.dataSize = jo.optLong("d", 0);
            stats.cacheSize = jo.optLong("c", 0);
            stats.externalDataSize = jo.optLong("ed", 0);
            stats.externalCacheSize = jo.optLong("ec", 0);
            stats.externalObbSize = jo.optLong("eb", 0);
            stats.externalMediaSize = jo.optLong("em", 0);
            stats.externalCodeSize = jo.optLong("eo", 0);
            return stats;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * compareAndSet changes the flag only on a real transition, so a repeated call does nothing;
     * waiters are woken only on the change from true to false, under the monitor they wait on.
     */
    public static void setBackReading(boolean val) {
        if (backReadLock.compareAndSet(!val, val)) {
            if (!val) {
                synchronized (backReadLock) {
                    backReadLock.notifyAll();
                }
            }
        }
    }

    public static void setCalcRunning(boolean running) {
        calcRunning.set(running);
    }

    /** setCalcRunning under the name the size worker's run (AppCacheContinuation kind 5) calls. */
    public static void setCalculating(boolean running) {
        setCalcRunning(running);
    }

    /**
     * The first check without the monitor avoids locking when no read is running. The while loop
     * checks again after every wakeup, and interrupts are swallowed, so the method returns only
     * once the flag is clear.
     */
    public static void waitForBackReading(Context context) {
        if (backReadLock.get()) {
            Logger2.log(context, "calc size task: wait for back reading unlock");
            synchronized (backReadLock) {
                while (backReadLock.get()) {
                    try {
                        /*
                         Stop the current thread until this object gets a
                         signal from another thread */
                        backReadLock.wait();
                    } catch (InterruptedException ignore) {
                    }
                }
            }
        }
    }

    /**
     * backReadLock is held for the whole scan so that adjustCachedSizes and resetAllCache wait.
     * Keys without "nps_", without a JSON object, or that fail conversion are skipped.
     */
    public static ArrayList<PackageStats> loadAllStats(Context context) {
        ArrayList<PackageStats> sizes = new ArrayList<>();
        setBackReading(true);
        NamespacedStore rprefs = RemoteSettings.getStore("AppMgrSrvc");

        Set keys = rprefs.getKeys(true);
        Iterator ita = keys.iterator();
        while (ita.hasNext()) {
            String key = (String) ita.next();

            if (!key.startsWith("nps_")) {
                continue;
            }
            // The package name is the key after the 4-character "nps_" prefix.
            String pkgName = key.substring(4);

            JSONObject jo = rprefs.getJsonObject(key);
            if (jo == null) {
                continue;
            }

            PackageStats stats = jsonToStats(jo, pkgName);
            if (stats == null) {
                continue;
            }

            sizes.add(stats);
        }
        setBackReading(false);
        return sizes;
    }

    /**
     * Status 1 means start: it also clears any sticky StatusEvent. Status 2 launches
     * CacheCheckerTask on the default dispatcher. Other values only post the intent.
     */
    public static void broadcastStatus(int what, Context context, boolean postNewIntent) {
        switch (what) {
            case 1:
                Logger2.log(context, "calc size task: start");
                // Register the shared subscriber, created on first use.
                EventBus eventBus = AppEvents.BUS;
                if (SizeCalculator.handler == null) {
                    SizeCalculator.handler = new SizeCalcHandler();
                }
                eventBus.register(SizeCalculator.handler);
                eventBus.removeStickyEvent(StatusEvent.class);
                break;
            case 2:
                AdSizeFactory.launch(CoroutineDispatcher2.scope, Dispatchers2.DEFAULT, 0,
                        CacheCheckerTask.block(context, 1), 2);
                break;
        }
        if (postNewIntent) {
            // The broadcast is limited to this app's own package and carries the status code under
            // "su".
            Intent intent = new Intent("com.lorsaza.gphone.app2sd.widget.AppMgrSrvc.ActionStatusUpdated");
            intent.setPackage(context.getPackageName());
            intent.putExtra("su", what);
            IconCache.send(context, intent);
        }
    }
}
