package unnamed;

import android.app.usage.StorageStats;
import android.app.usage.StorageStatsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageStats;
import android.os.Build;
import android.os.Environment;
import android.os.Process;
import android.os.storage.StorageManager;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Measures package sizes for AppSizeTask.awaitCalc on a thread of its own. Each package's stats come
 * from the system's StorageStatsManager (Android 8 and later; below it there is no public way and
 * nothing is measured) and are saved as "nps_" + name in the "AppMgrSrvc" store, with the totals
 * calcSizeForPackage reads (ut, ics, ecs, cs, icbitcs, ecbitcs, cbitcs). A run over all packages
 * (job null or empty) starts the store afresh; a run over some continues the stored totals (their
 * old sizes were taken off before) and clears their "dt_" flags. When the run ends, done is set and
 * the waiters on AppSizeTask.calcRunning are woken.
 */
public final class CalcWorker {
    public final Context context;
    public volatile boolean stopped;
    public final AtomicBoolean done = new AtomicBoolean(false);
    public Thread thread;

    public CalcWorker(Context context) {
        this.context = context.getApplicationContext();
    }

    /** Starts a run over job (all installed packages when null); false when stopped or already started. */
    public synchronized boolean start(StringSet job) {
        if (stopped || thread != null) {
            return false;
        }
        done.set(false);
        final Set<String> packages = job;
        thread = new Thread(new Runnable() {
            @Override
            public void run() {
                calculate(packages);
            }
        }, "calc size");
        thread.start();
        return true;
    }

    /** Stops a run that has not finished; its results are not saved. */
    public synchronized void release() {
        stopped = true;
        if (thread != null) {
            thread.interrupt();
        }
    }

    void calculate(Set<String> job) {
        try {
            if (Build.VERSION.SDK_INT >= 26) {
                measure(job);
            }
        } catch (Throwable t) {
            ErrorLog.log(context, "* calc size task: " + t);
        } finally {
            done.set(true);
            AppSizeTask.releaseWaiters(context);
            // The run is over: a later request may start another.
            AppSizeTask.setRunning(false);
            synchronized (AppSizeTask.calcRunning) {
                AppSizeTask.calcRunning.notifyAll();
            }
        }
    }

    private void measure(Set<String> job) {
        PackageManager pm = context.getPackageManager();
        boolean full = job == null || job.isEmpty();
        List<String> packages = new ArrayList<>();
        if (full) {
            for (ApplicationInfo info : PackageUtils.getInstalledApplicationsCompat(pm, PackageUtils.extraFlagsMask)) {
                if (info.packageName != null) {
                    packages.add(info.packageName);
                }
            }
        } else {
            packages.addAll(job);
        }
        NamespacedStore store = RemoteSettings.getStore("AppMgrSrvc");
        long ics = full ? 0L : store.getLong("ics");
        long ecs = full ? 0L : store.getLong("ecs");
        long icbitcs = full ? 0L : store.getLong("icbitcs");
        long ecbitcs = full ? 0L : store.getLong("ecbitcs");
        boolean isEmulated = false;
        try {
            isEmulated = Environment.isExternalStorageEmulated();
        } catch (Throwable ignored) {
        }
        StorageStatsManager ssm = (StorageStatsManager) context.getSystemService(Context.STORAGE_STATS_SERVICE);
        if (ssm == null) {
            return;
        }
        ArrayList<PackageStats> measured = new ArrayList<>();
        for (String packageName : packages) {
            if (stopped) {
                return;
            }
            StorageStats st;
            try {
                st = ssm.queryStatsForPackage(StorageManager.UUID_DEFAULT, packageName, Process.myUserHandle());
            } catch (Exception e) {
                // Not installed any more, or no usage access: the package is left out.
                continue;
            }
            PackageStats stats = new PackageStats(packageName);
            stats.codeSize = st.getAppBytes();
            stats.cacheSize = st.getCacheBytes();
            // The data bytes include the cache.
            stats.dataSize = Math.max(0L, st.getDataBytes() - st.getCacheBytes());
            if (Build.VERSION.SDK_INT >= 31) {
                stats.externalCacheSize = st.getExternalCacheBytes();
            }
            measured.add(stats);
            ics += stats.cacheSize;
            ecs += stats.externalCacheSize;
            // Only caches above 100 KB, and not within the package's normal size, count as large.
            ValuePair rule = LargeCacheRules.pairFor(packageName);
            if (stats.cacheSize > 102400L && !(rule != null && LargeCacheRules.fits(stats.cacheSize, (Long) rule.first))) {
                icbitcs += stats.cacheSize;
            }
            if (stats.externalCacheSize > 102400L && !(rule != null && LargeCacheRules.fits(stats.externalCacheSize, (Long) rule.second))) {
                ecbitcs += stats.externalCacheSize;
            }
        }
        if (stopped) {
            return;
        }
        AppSizeTask.waitForReadUnlock(context);
        PreferenceWriter writer = new PreferenceWriter(store);
        if (full) {
            writer.markDirty();
        }
        for (PackageStats stats : measured) {
            JSONObject json = AppSizeTask.toJson(stats);
            if (json == null) {
                continue;
            }
            writer.putObjectSync(json, "nps_" + stats.packageName);
            if (!full) {
                writer.putNull("dt_" + stats.packageName);
            }
        }
        writer.putLong(System.currentTimeMillis(), "ut");
        writer.putLong(ics, "ics");
        writer.putLong(ecs, "ecs");
        writer.putLong(isEmulated ? ics + ecs : ics, "cs");
        writer.putLong(icbitcs, "icbitcs");
        writer.putLong(ecbitcs, "ecbitcs");
        writer.putLong(isEmulated ? icbitcs + ecbitcs : icbitcs, "cbitcs");
        writer.sync(true);
    }
}
