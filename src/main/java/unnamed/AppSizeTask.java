/*
 * Runs and caches storage-size calculations for installed packages, keeping everything in the
 * "AppMgrSrvc" store: per-package stats as JSON under "nps_" keys, dirty flags under "dt_" keys,
 * six aggregate cache totals under short keys, and the last update time under "ut". requestCalc
 * and scheduleCalc set the shared calcRunning flag and launch a coroutine task; setRunning(false),
 * onCalcFailed and releaseWaiters end a run or wake threads waiting on the calcRunning monitor.
 * loadAllPackageStats holds backReadLock while it iterates, and methods that write the cache call
 * waitForReadUnlock first. A single-package update subtracts that package's stored sizes from the
 * totals, saves them, and then schedules any dirty packages for a new run.
 */
package unnamed;

import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.PackageStats;
import android.os.Environment;
import android.os.SystemClock;
import android.text.TextUtils;

import com.lorsaza.gphone.app2sd.pref.PrefsWnd;
import com.lorsaza.gphone.app2sd.widget.CalcPkgSizeWorker;
import com.lorsaza.gphone.app2sd.wnd.LargeCacheWnd;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONException;
import org.json.JSONObject;

public final class AppSizeTask {
    /**
     * Set only while loadAllPackageStats walks the store; its monitor is also what
     * waitForReadUnlock waits on.
     */
    public static final AtomicBoolean backReadLock;
    /**
     * Stays true from a request until setRunning(false). Its monitor is also used by awaitCalc to
     * wait, and by releaseWaiters and onCalcFailed to wake it.
     */
    public static final AtomicBoolean calcRunning;
    /**
     * Incremented on each immediate launch. onCalcFailed ignores a nonzero id that is not the
     * current one, and startPendingCalc hands the current id to TimeoutTask.
     */
    public static final AtomicLong requestId;
    /**
     * elapsedRealtime of the last immediate launch, or 0 when the run is deferred or idle;
     * startPendingCalc measures its 15 second threshold from here.
     */
    public static volatile long lastStartTime;
    /**
     * True when the work was handed to ScanTask or awaitCalc; while it is set, startPendingCalc
     * and onCalcFailed do nothing.
     */
    public static volatile boolean startDeferred;
    /**
     * Shared scratch buffer for building "nps_" keys; every use synchronizes on it, and
     * saveResults holds the same lock while it writes entries.
     */
    public static final StringBuilder keyBuilder;
    /**
     * Worker that awaitCalc starts and then polls through its done flag.
     */
    public final CalcWorker calcWorker;

    static {
        backReadLock = new AtomicBoolean(false);
        calcRunning = new AtomicBoolean(false);
        requestId = new AtomicLong(0L);
        lastStartTime = 0L;
        startDeferred = false;
        keyBuilder = new StringBuilder(256);
    }

    public AppSizeTask(Context context) {
        calcWorker = new CalcWorker(context);
    }

    /**
     * Clearing resets the deferred flag and the start time before calcRunning drops, so the next
     * request starts without stale timing state.
     */
    public static void setRunning(boolean running) {
        if (!running) {
            startDeferred = false;
            lastStartTime = 0;
        }
        calcRunning.set(running);
    }

    // Blocks readers of the cached stats while a full read is in progress; waiters are woken on unlock.
    public static void setReadLock(boolean lock) {
        // compareAndSet succeeds only on an actual change, so a repeated unlock sends no
        // notification, and only the unlock direction wakes waiters.
        if (backReadLock.compareAndSet(!lock, lock) && !lock) {
            synchronized (backReadLock) {
                backReadLock.notifyAll();
            }
        }
    }

    /**
     * Returns at once when no read is in progress. The loop rechecks the flag after each wake-up,
     * and interrupts are swallowed, so the thread keeps waiting until the lock is really released.
     */
    public static void waitForReadUnlock(Context context) {
        if (backReadLock.get()) {
            ErrorLog.log(context, "calc size task: wait for back reading unlock");
            synchronized (backReadLock) {
                while (backReadLock.get()) {
                    try {
                        backReadLock.wait();
                    } catch (InterruptedException ignored) {
                    }
                }
            }
        }
    }

    /**
     * Reads under the class lock, so it cannot interleave with a synchronized request that is in
     * the middle of setting the flag.
     */
    public static boolean isCalcRunning() {
        synchronized (AppSizeTask.class) {
            return calcRunning.get();
        }
    }

    /**
     * Forced full run: the cache age is ignored and the short-cache window does not apply.
     */
    public static synchronized boolean startCalcAll(Context context) {
        return startCalc(context, true, false);
    }

    public static synchronized boolean startCalc(Context context, boolean forceCalc, boolean allowShortCache) {
        return requestCalc(context, forceCalc, allowShortCache, false);
    }

    /**
     * Returns false if a run is already active. When forceCalc is false, a cache younger than the
     * TTL is reused: the method returns true without launching anything. The TTL is 3,000,000 ms
     * (50 min) with allowShortCache and 28,800,000 ms (8 h) without it. Example: with
     * allowShortCache and a last update 3,600,000 ms ago, the age exceeds the TTL and a real run
     * is started.
     */
    public static boolean requestCalc(Context context, boolean forceCalc, boolean allowShortCache, boolean deferStart) {
        synchronized (AppSizeTask.class) {
            ErrorLog.log(context, "calc size task: request to start, force calc=" + forceCalc);
            if (calcRunning.get()) {
                ErrorLog.log(context, "calc size task: running, ignore!");
                return false;
            }
            if (PackageUtils.hasCachedSignature() && Hashing.digest(PackageUtils.getSignatureBytes(context)).hashCode() != 559284713) {
                return false;
            }
            // The flag is set before the cache check so that concurrent requests are rejected; the
            // cached-data branch clears it again.
            setRunning(true);
            if (!forceCalc) {
                long lastRun = getLastUpdate(context);
                long ttl = allowShortCache ? 3000000L : 28800000L;
                if (lastRun > 0 && System.currentTimeMillis() - lastRun <= ttl) {
                    ErrorLog.log(context, "calc size task: use cached data");
                    setRunning(false);
                    // Posts status codes 1 and 2; code 2 is the same update that releaseWaiters
                    // sends.
                    ViewUtils.updateStatus(context, 1, false);
                    ViewUtils.updateStatus(context, 2, true);
                    return true;
                }
            } else {
                String notificationKey = LargeCacheWnd.notificationKey;
                // A forced run cancels notification id 104 first. Any failure is ignored so that
                // the run still starts.
                try {
                    ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(104);
                } catch (Exception ignored) {
                }
            }
            // Deferred path: the work goes to ScanTask on a background thread. No request id is
            // taken and lastStartTime stays 0, so the timeout watcher never fires for it.
            if (deferStart) {
                startDeferred = true;
                lastStartTime = 0;
                ScanTask scanTask = new ScanTask(context);
                Tasks.runAsync(scanTask);
                return true;
            }
            // Immediate path: take a new id, record the start time, clear the cached data, then
            // launch the coroutine with a null package set.
            long id = requestId.incrementAndGet();
            startDeferred = false;
            lastStartTime = SystemClock.elapsedRealtime();
            resetCachedData(context);
            AtomicBoolean running = CalcPkgSizeWorker.running;
            ErrorLog.log(context, "calc size task: schedule now");
            Context appContext = context.getApplicationContext();
            CoroutineLauncher.launch(AppScope.INSTANCE, CoroutineDispatchers.defaultDispatcher, 0, CalcPkgSizeContinuationKt.calcPkgSizeTask(appContext, null), 2);
            return true;
        }
    }

    /**
     * Does nothing when no run is active and no StatusEvent is posted. Otherwise it posts status 2
     * and wakes every thread waiting on calcRunning, such as awaitCalc, which then rechecks
     * calcWorker.done.
     */
    public static void releaseWaiters(Context context) {
        synchronized (AppSizeTask.class) {
            if (!calcRunning.get() && AppEvents.bus.find(StatusEvent.class) == null) {
                return;
            }
            ViewUtils.updateStatus(context, 2, true);
            synchronized (calcRunning) {
                calcRunning.notifyAll();
            }
        }
    }

    /**
     * An empty set falls back to a forced full run. A non-empty set launches the task for just
     * those packages; unlike requestCalc, it does not check the cache age or reset the cached
     * data.
     */
    public static synchronized boolean scheduleCalc(Context context, final Set<String> packages) {
        if (packages.size() == 0) {
            return startCalcAll(context);
        }
        ErrorLog.log(context, "calc size task: request to start, " + packages.size() + " apps");
        if (calcRunning.get()) {
            ErrorLog.log(context, "calc size task: running, ignore!");
            return false;
        }
        setRunning(true);
        long id = requestId.incrementAndGet();
        startDeferred = false;
        lastStartTime = SystemClock.elapsedRealtime();
        AtomicBoolean running = CalcPkgSizeWorker.running;
        ErrorLog.log(context, "calc size task: schedule now");
        Context appContext = context.getApplicationContext();
        CoroutineLauncher.launch(AppScope.INSTANCE, CoroutineDispatchers.defaultDispatcher, 0, CalcPkgSizeContinuationKt.calcPkgSizeTask(appContext, packages), 2);
        return true;
    }

    // Starts the timeout watcher once a scheduled calculation has been running for 15 seconds.
    public static void startPendingCalc(Context context) {
        // Only an immediate, non-deferred run qualifies. Example: a start at 100,000 ms and a call
        // at 114,000 ms give 14,000 ms, so nothing happens; a call at 115,000 ms launches
        // TimeoutTask. The compareAndSet on CalcPkgSizeWorker.running stops a second watcher from
        // launching while that flag is set.
        if (calcRunning.get() && !startDeferred) {
            long startTime = lastStartTime;
            if (startTime > 0L && SystemClock.elapsedRealtime() - startTime >= 15000L) {
                AtomicBoolean running = CalcPkgSizeWorker.running;
                long id = requestId.get();
                if (CalcPkgSizeWorker.running.compareAndSet(false, true)) {
                    Context appContext = context.getApplicationContext();
                    CoroutineLauncher.launch(AppScope.INSTANCE, CoroutineDispatchers.defaultDispatcher, 0, new TimeoutTask(appContext, id, null, (byte) 2), 2);
                }
            }
        }
    }

    /**
     * An id of 0 matches any run. A stale nonzero id is ignored so that a late failure cannot end
     * a newer run, and deferred runs ignore failures completely. In the remaining cases it clears
     * the running state, resets SizeCalculator and wakes the waiters.
     */
    public static synchronized void onCalcFailed(Context context, long id) {
        if (id != 0L && requestId.get() != id) {
            return;
        }
        if (startDeferred) {
            return;
        }
        if (!calcRunning.get() && AppEvents.bus.find(StatusEvent.class) == null) {
            return;
        }
        ErrorLog.log(context, "* calc size task: failed to schedule worker");
        setRunning(false);
        SizeCalculator.reset();
        synchronized (calcRunning) {
            calcRunning.notifyAll();
        }
    }

    /**
     * True as soon as one "dt_" key holds true; false for an empty store.
     */
    public static boolean hasDirtyPackages(Context context) {
        NamespacedStore prefs = RemoteSettings.getStore("AppMgrSrvc");
        for (Iterator iterator = Collections.unmodifiableCollection(prefs.getKeys(true)).iterator(); iterator.hasNext();) {
            String key = (String) iterator.next();
            if (key.startsWith("dt_") && prefs.getBoolean(key, false)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Strips the 3-character prefix, so "dt_com.example" becomes "com.example". A bare "dt_" key
     * gives an empty name and is skipped, as is any flag stored as false.
     */
    public static Set<String> getDirtyPackages(Context context) {
        SelectionSet builder = new SelectionSet(null);
        NamespacedStore prefs = RemoteSettings.getStore("AppMgrSrvc");
        for (Iterator iterator = Collections.unmodifiableCollection(prefs.getKeys(true)).iterator(); iterator.hasNext();) {
            String key = (String) iterator.next();
            if (key.startsWith("dt_") && prefs.getBoolean(key, false)) {
                String packageName = key.substring(3);
                if (!TextUtils.isEmpty(packageName)) {
                    builder.add(packageName);
                }
            }
        }
        return builder.build();
    }

    /**
     * Skipped while a run is active. It removes the flags both for the given packages and for
     * every package currently marked dirty, waits for any full read to finish first, and commits
     * with one sync.
     */
    public static synchronized void clearDirtyFlags(Context context, Set<String> packages) {
        if (calcRunning.get()) {
            return;
        }
        Set<String> dirtyPackages = getDirtyPackages(context);
        if (dirtyPackages.isEmpty() && packages.isEmpty()) {
            return;
        }
        waitForReadUnlock(context);
        StringBuilder builder = new StringBuilder();
        NamespacedStore prefs = RemoteSettings.getStore("AppMgrSrvc");
        PreferenceWriter editor = new PreferenceWriter(prefs);
        for (String packageName : packages) {
            builder.setLength(0);
            builder.append("dt_").append(packageName);
            editor.putNull(builder.toString());
        }
        Iterator collectionIterator = dirtyPackages.iterator();
        while (collectionIterator.hasNext()) {
            String packageName = (String) collectionIterator.next();
            builder.setLength(0);
            builder.append("dt_").append(packageName);
            editor.putNull(builder.toString());
        }
        editor.sync(true);
        ErrorLog.log(context, "calc size task: cleared stuck dirty flags");
    }

    /**
     * Skipped while a run is active or when nothing is dirty. On Oreo and later it also requires
     * usage access before it schedules anything.
     */
    public static synchronized void scheduleDirtyPending(Context context) {
        if (calcRunning.get()) {
            return;
        }
        Set<String> dirtyPackages = getDirtyPackages(context);
        if (dirtyPackages.isEmpty()) {
            return;
        }
        if (ViewUtils.isOreoOrLater() && !ContextUtils.hasUsageAccess(context)) {
            return;
        }
        ErrorLog.log(context, "calc size task: schedule pending dirty packages (" + dirtyPackages.size() + ")");
        scheduleCalc(context, dirtyPackages);
    }

    /**
     * Updates one package first, and only then reads the dirty set, so the scheduled run sees the
     * flags that this update left behind.
     */
    public static synchronized void recalcAndSchedule(Context context, String packageName) {
        recalcPackage(context, packageName);
        Set<String> dirtyPackages = getDirtyPackages(context);
        if (dirtyPackages.size() > 0) {
            scheduleCalc(context, dirtyPackages);
            return;
        }
        ErrorLog.log(context, "calc size task: no dirty package");
    }

    /**
     * A value of 0 means nothing is cached, and most update paths return early on it.
     */
    public static long getLastUpdate(Context context) {
        return RemoteSettings.getStore("AppMgrSrvc").getLong("ut");
    }

    /**
     * Boxed Longs in this order: 0 update time, 1 cs, 2 ics, 3 ecs, 4 cbitcs, 5 icbitcs, 6
     * ecbitcs.
     */
    public static Object[] readCachedTotals(Context context) {
        Object[] totals = new Object[7];
        NamespacedStore prefs = RemoteSettings.getStore("AppMgrSrvc");
        totals[0] = prefs.getLong("ut");
        totals[1] = prefs.getLong("cs");
        totals[2] = prefs.getLong("ics");
        totals[3] = prefs.getLong("ecs");
        totals[4] = prefs.getLong("cbitcs");
        totals[5] = prefs.getLong("icbitcs");
        totals[6] = prefs.getLong("ecbitcs");
        return totals;
    }

    // True when the cached total cache size reaches 500 KB.
    public static boolean hasLargeCache(androidx.fragment.app.FragmentActivity activity) {
        Object[] totals = readCachedTotals(activity);
        long cacheSize = (Long) totals[1];
        long largeCacheSize = (Long) totals[4];
        String componentKey = PrefsWnd.componentKey;
        // Index 4 (cbitcs) is used when tiny caches are ignored, and index 1 (cs) otherwise.
        // Example: cs 600,000 is at least 512,000, so the result is true.
        return (AppPrefs.isIgnoreTinyCache() ? largeCacheSize : cacheSize) >= 512000L;
    }

    /**
     * The read lock is released in finally even if parsing throws. The 4-character "nps_" prefix
     * is stripped to get the package name, and keys without JSON or with unparsable JSON are
     * skipped.
     */
    public static ArrayList<PackageStats> loadAllPackageStats(Context context) {
        ArrayList<PackageStats> list = new ArrayList<>();
        setReadLock(true);
        try {
            NamespacedStore prefs = RemoteSettings.getStore("AppMgrSrvc");
            Set keys = prefs.getKeys(true);
            Iterator iterator = keys.iterator();
            while (iterator.hasNext()) {
                String key = (String) iterator.next();
                if (key.startsWith("nps_")) {
                    String packageName = key.substring(4);
                    JSONObject json = prefs.getJsonObject(key);
                    if (json != null) {
                        PackageStats stats = fromJson(json, packageName);
                        if (stats != null) {
                            list.add(stats);
                        }
                    }
                }
            }
        } finally {
            setReadLock(false);
        }
        return list;
    }

    /**
     * Does nothing when no update time is stored; otherwise it waits for any full read to finish,
     * marks the store dirty and syncs.
     */
    public static void resetCachedData(Context context) {
        if (0 == getLastUpdate(context)) {
            return;
        }
        waitForReadUnlock(context);
        ErrorLog.log(context, "calc size task: reset all cached data");
        NamespacedStore prefs = RemoteSettings.getStore("AppMgrSrvc");
        PreferenceWriter editor = new PreferenceWriter(prefs);
        editor.markDirty();
        editor.sync(true);
    }

    /**
     * Copies the six stored totals into a mutable snapshot that calcSizeForPackage adjusts and
     * saveResults writes back.
     */
    public static StatusController buildCounters(Context context) {
        NamespacedStore prefs = RemoteSettings.getStore("AppMgrSrvc");
        StatusController counters = new StatusController(null);
        counters.put("ics", prefs.getLong("ics"));
        counters.put("ecs", prefs.getLong("ecs"));
        counters.put("cs", prefs.getLong("cs"));
        counters.put("cbitcs", prefs.getLong("cbitcs"));
        counters.put("icbitcs", prefs.getLong("icbitcs"));
        counters.put("ecbitcs", prefs.getLong("ecbitcs"));
        return counters;
    }

    /**
     * Writes nothing when no package was collected or no update time exists. Otherwise it stamps
     * the current time as "ut", writes the six totals, applies each collected entry while holding
     * the keyBuilder lock, and commits everything with one sync.
     */
    public static void saveResults(Context context, StatusController counters, ValueCache collector) {
        if (collector.values.isEmpty()) {
            return;
        }
        if (getLastUpdate(context) == 0L) {
            return;
        }
        NamespacedStore prefs = RemoteSettings.getStore("AppMgrSrvc");
        PreferenceWriter editor = new PreferenceWriter(prefs);
        editor.putLong(System.currentTimeMillis(), "ut");
        editor.putLong(counters.get("ics"), "ics");
        editor.putLong(counters.get("ecs"), "ecs");
        editor.putLong(counters.get("cs"), "cs");
        editor.putLong(counters.get("cbitcs"), "cbitcs");
        editor.putLong(counters.get("icbitcs"), "icbitcs");
        editor.putLong(counters.get("ecbitcs"), "ecbitcs");
        StringBuilder keyBuilder = AppSizeTask.keyBuilder;
        synchronized (keyBuilder) {
            collector.forEach(new KeyedComparatorOrFlagSetter(1, editor));
        }
        editor.sync(true);
    }

    /**
     * Returns early when nothing is cached; otherwise it builds a snapshot, adjusts it for one
     * package and saves it.
     */
    public static void recalcPackage(Context context, String packageName) {
        if (getLastUpdate(context) == 0L) {
            return;
        }
        StatusController counters = buildCounters(context);
        ValueCache collector = new ValueCache(null);
        calcSizeForPackage(context, packageName, counters, collector);
        saveResults(context, counters, collector);
    }

    /** recalcPackage under the name AutoMoveHelper calls when an uninstalled package leaves the size cache. */
    public static void removeSizeInfo(Context context, String packageName) {
        recalcPackage(context, packageName);
    }

    /**
     * Every package updates the same snapshot and collector, so all are saved in one write.
     * Whatever is still dirty afterwards is scheduled, even when the first step was skipped.
     */
    public static void calcDirtyPackages(Context context, Set<String> packages) {
        synchronized (AppSizeTask.class) {
            if (getLastUpdate(context) != 0L && !packages.isEmpty()) {
                StatusController counters = buildCounters(context);
                ValueCache collector = new ValueCache(null);
                for (String packageName : packages) {
                    calcSizeForPackage(context, packageName, counters, collector);
                }
                saveResults(context, counters, collector);
            }
            Set<String> dirtyPackages = getDirtyPackages(context);
            if (dirtyPackages.size() <= 0) {
                ErrorLog.log(context, "calc size task: no dirty package");
                return;
            }
            scheduleCalc(context, dirtyPackages);
        }
    }

    // Removes the package's previously cached sizes from the stored totals.
    public static void calcSizeForPackage(Context context, String packageName, StatusController counters, ValueCache collector) {
        // Waits once before and once after the update-time check.
        waitForReadUnlock(context);
        if (getLastUpdate(context) == 0L) {
            return;
        }
        waitForReadUnlock(context);
        PackageStats stats = loadPackageStats(context, packageName);
        if (stats != null) {
            ErrorLog.log(context, "calc size task: reset cached data for " + packageName);
            long newIcs;
            long newEcs;
            long newCs;
            long newCbitcs;
            long cacheSize = stats.cacheSize;
            long externalCacheSize = stats.externalCacheSize;
            String componentKey = PrefsWnd.componentKey;
            File externalStorage = StorageUtils.apexRoot;
            boolean isEmulated = false;
            try {
                isEmulated = Environment.isExternalStorageEmulated();
            } catch (Throwable ignored) {
            }
            // Each subtraction clamps at zero: ics 300,000 with a cacheSize of 500,000 gives 0,
            // not a negative total.
            long ics = counters.get("ics");
            newIcs = ics < cacheSize ? 0L : ics - cacheSize;
            long ecs = counters.get("ecs");
            newEcs = ecs < externalCacheSize ? 0L : ecs - externalCacheSize;
            ValuePair adUnitCheck = LargeCacheRules.pairFor(packageName);
            // Only caches above 100 KB count towards the large-cache totals.
            long icbitcs = counters.get("icbitcs");
            long adjustedInternal = 0;
            // The threshold is strict, so a cacheSize of exactly 102,400 is not subtracted. When
            // pairFor returns a pair and fits is true for its first value, adjustedInternal stays
            // 0 and icbitcs is left unchanged.
            if (cacheSize > 102400L) {
                boolean exceedsLimit = adUnitCheck != null && LargeCacheRules.fits(cacheSize, (Long) adUnitCheck.first);
                adjustedInternal = exceedsLimit ? 0L : cacheSize;
                icbitcs = icbitcs < adjustedInternal ? 0L : icbitcs - adjustedInternal;
            }
            long ecbitcs = counters.get("ecbitcs");
            long adjustedExternal = 0;
            if (externalCacheSize > 102400L) {
                boolean exceedsLimit = adUnitCheck != null && LargeCacheRules.fits(externalCacheSize, (Long) adUnitCheck.second);
                adjustedExternal = exceedsLimit ? 0L : externalCacheSize;
                ecbitcs = ecbitcs < adjustedExternal ? 0L : ecbitcs - adjustedExternal;
            }
            // On emulated storage the external cache is part of the combined totals as well.
            long cs = counters.get("cs");
            newCs = cs < cacheSize ? 0L : cs - cacheSize;
            if (isEmulated) {
                newCs = newCs < externalCacheSize ? 0L : newCs - externalCacheSize;
            }
            long cbitcs = counters.get("cbitcs");
            // cbitcs uses the adjusted amounts, so it falls by what icbitcs lost, plus what
            // ecbitcs lost when storage is emulated.
            newCbitcs = cbitcs < adjustedInternal ? 0L : cbitcs - adjustedInternal;
            if (isEmulated) {
                newCbitcs = newCbitcs < adjustedExternal ? 0L : newCbitcs - adjustedExternal;
            }
            counters.put("ics", newIcs);
            counters.put("ecs", newEcs);
            counters.put("icbitcs", icbitcs);
            counters.put("ecbitcs", ecbitcs);
            counters.put("cs", newCs);
            counters.put("cbitcs", newCbitcs);
        }
        // Records 1 if the package's application info is still found and 0 otherwise, keyed by
        // package name; saveResults writes these entries out.
        collector.update(PackageUtils.getApplicationInfoSafe(context.getApplicationContext().getPackageManager(), packageName, PackageUtils.highBitMask) != null ? 1 : 0, packageName);
    }

    /**
     * The key is built inside the shared builder lock. Returns null when no JSON is stored or when
     * parsing fails.
     */
    public static PackageStats loadPackageStats(Context context, String packageName) {
        NamespacedStore prefs = RemoteSettings.getStore("AppMgrSrvc");
        StringBuilder keyBuilder = AppSizeTask.keyBuilder;
        synchronized (keyBuilder) {
            keyBuilder.setLength(0);
            keyBuilder.append("nps_").append(packageName);
            String key = keyBuilder.toString();
            JSONObject json = prefs.getJsonObject(key);
            if (json != null) {
                return fromJson(json, packageName);
            }
            return null;
        }
    }

    // Runs the calculation and waits up to 6 minutes for the worker to finish.
    public final boolean awaitCalc(Context context, String[] packages) {
        // Marks the run as running and deferred, so the timeout watcher and onCalcFailed stay out
        // of the way. Returns false if the worker is stopped or refuses to start. The wait
        // recomputes the time left on each pass: after 200,000 ms, 160,000 ms remain of the
        // 360,000 ms limit. The worker is released on failure or on a throw, and dirty packages
        // are scheduled on every path out.
        Context appContext = context.getApplicationContext();
        setRunning(true);
        startDeferred = true;
        lastStartTime = 0L;
        boolean done;
        try {
            if (calcWorker.stopped) {
                done = false;
            } else {
                StringSet job = packages == null
                        ? null
                        : new StringSet(Arrays.asList(packages));
                if (!calcWorker.start(job)) {
                    done = false;
                } else {
                    synchronized (calcRunning) {
                        long startTime = SystemClock.elapsedRealtime();
                        while (!calcWorker.done.get()) {
                            long remaining = 360000L - (SystemClock.elapsedRealtime() - startTime);
                            if (remaining <= 0L) {
                                ErrorLog.log(appContext, "* calc size task: wait timeout");
                                break;
                            }
                            try {
                                calcRunning.wait(remaining);
                            } catch (InterruptedException e) {
                                ErrorLog.log(appContext, "* calc size task: interrupted");
                                break;
                            }
                        }
                    }
                    done = calcWorker.done.get();
                }
            }
        } catch (Throwable e) {
            calcWorker.release();
            scheduleDirtyPending(appContext);
            throw e;
        }
        if (!done) {
            calcWorker.release();
        }
        scheduleDirtyPending(appContext);
        return done;
    }

    /**
     * Uses short keys that match fromJson. Returns null if JSONObject rejects a value.
     */
    public static JSONObject toJson(PackageStats stats) {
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
     * Missing keys read as 0, and any exception gives null instead of a partial object.
     */
    public static PackageStats fromJson(JSONObject json, String packageName) {
        try {
            PackageStats stats = new PackageStats(packageName);
            stats.codeSize = json.optLong("o", 0L);
            stats.dataSize = json.optLong("d", 0L);
            stats.cacheSize = json.optLong("c", 0L);
            stats.externalDataSize = json.optLong("ed", 0L);
            stats.externalCacheSize = json.optLong("ec", 0L);
            stats.externalObbSize = json.optLong("eb", 0L);
            stats.externalMediaSize = json.optLong("em", 0L);
            stats.externalCodeSize = json.optLong("eo", 0L);
            return stats;
        } catch (Exception e) {
            return null;
        }
    }
}
