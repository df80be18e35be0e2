/*
 * Records per-package storage statistics and running totals for one scan into the "AppMgrSrvc"
 * settings store. scanPackages opens a PreferenceWriter, broadcasts status 1, and either zeroes
 * six base totals (when there is no remaining set) or loads them from the store. recordPackageSize
 * then writes each package's stats as JSON while the writer is open. notifyLargeCache adds the new
 * totals to those bases, writes a timestamp, syncs, and drops the writer. It finally broadcasts
 * status 2 and wakes threads waiting on CacheSizeReader.calcRunning, so scanPackages must come
 * before the other two calls.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageStats;
import android.text.TextUtils;

import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public final class AppSizeStatsCollector extends LargeCacheTracker {
    /**
     * Backing store from RemoteSettings under the "AppMgrSrvc" namespace; every key written here
     * goes into it.
     */
    public final NamespacedStore sharedPrefs;
    /**
     * Exists only between scanPackages and notifyLargeCache; while it is null, package records are
     * not persisted.
     */
    public PreferenceWriter writer;
    public final StringBuilder keyBuilder;
    /**
     * Base totals added to the tracker's new values on save; the field names cross the keys
     * ("cbitcs" is loaded into internalCpuBitTime), but each key is read and written back through
     * the same field.
     */
    public long cpuTime;
    public long internalCpuTime;
    public long extCpuTime;
    public long internalCpuBitTime;
    public long cpuBitTime;
    public long extCpuBitTime;
    /**
     * True when scanPackages got a null or empty set.
     */
    public boolean fromCache;

    @Override
    public final void recordPackageSize(final String name, final PackageStats stats, final long appSize, final long dataSize,
                                        final long cacheSize, final long reportedSize) {
        super.recordPackageSize(name, stats, appSize, dataSize, cacheSize, reportedSize);

        // Skips persistence for unnamed packages or when no scan opened a writer, but the
        // superclass has still counted the package.
        if(!TextUtils.isEmpty(name) && this.writer != null) {
            // keyBuilder is one shared buffer, so the lock keeps concurrent callbacks from mixing
            // their keys.
            synchronized(this.keyBuilder) {
                final JSONObject jsonObject = CacheSizeReader.statsToJson(stats);
                if(jsonObject != null) {
                    int total = 0;
                    this.keyBuilder.setLength(0);
                    this.keyBuilder.append("nps_").append(name);
                    this.writer.putObjectSync(jsonObject, new String(this.keyBuilder.toString()));
                    // Only when a remaining set was given is the "dt_" entry for the package
                    // nulled.
                    if(!fromCache) {
                        this.keyBuilder.setLength(0);
                        this.keyBuilder.append("dt_").append(name);
                        this.writer.putNull(new String(keyBuilder.toString()));
                    }
                    final int counted = this.handler.count;
                    final Set packages = this.selected;
                    if(packages != null) {
                        total = packages.size();
                    }
                    // Reports on even counts and on the last package, so with 5 selected, counts
                    // 2, 4 and 5 are reported.
                    if(counted % 2 == 0 || counted == total) {
                        ProgressLog.report(counted, total);
                    }
                }
            }
        }
    }

    @Override
    public final boolean scanPackages(final Set remaining) {
        // A scan already in progress is left alone: no new writer, no status broadcast.
        if(this.scanning) return false;
        final NamespacedStore store = this.sharedPrefs;
        // Throws NullPointerException here if the store could not be obtained, before any writer
        // exists.
        store.getClass();
        this.writer = new PreferenceWriter(store);
        CacheSizeReader.broadcastStatus(1, this.context, true);
        this.fromCache = remaining == null || remaining.size() == 0;

        if(this.fromCache) {
            this.cpuTime = 0L;
            this.internalCpuTime = 0L;
            this.extCpuTime = 0L;
            this.internalCpuBitTime = 0L;
            this.cpuBitTime = 0L;
            this.extCpuBitTime = 0L;
            // Starting from zero, the writer is marked dirty so the save rewrites all totals.
            this.writer.markDirty();
        } else {
            this.cpuTime = store.getLong("cs");
            this.internalCpuTime = store.getLong("ics");
            this.extCpuTime = store.getLong("ecs");
            this.internalCpuBitTime = store.getLong("cbitcs");
            this.cpuBitTime = store.getLong("icbitcs");
            this.extCpuBitTime = store.getLong("ecbitcs");
        }

        return super.scanPackages(remaining);
    }

    @Override
    public final void notifyLargeCache(final long cpuTime, final long internalCpuTime, final long extCpuTime, final long cpuBitTime,
                                       final long internalCpuBitTime, final long extCpuBitTime) {
        super.notifyLargeCache(cpuTime, internalCpuTime, extCpuTime, cpuBitTime, internalCpuBitTime, extCpuBitTime);
        // Waits for reading to finish before any totals are written.
        CacheSizeReader.waitForBackReading(this.context);
        // No writer means no scan was opened through this class, or this one was already saved.
        if(this.writer == null) {
            return;
        } else {
            this.writer.putLong(System.currentTimeMillis(), "ut");
            // Stored total = this pass's value + loaded base, e.g. 300 new + 1200 loaded saves
            // 1500 under "cs".
            this.writer.putLong(cpuTime + this.cpuTime, "cs");
            this.writer.putLong(internalCpuTime + this.internalCpuTime, "ics");
            this.writer.putLong(extCpuTime + this.extCpuTime, "ecs");
            this.writer.putLong(cpuBitTime + this.internalCpuBitTime, "cbitcs");
            this.writer.putLong(internalCpuBitTime + this.cpuBitTime, "icbitcs");
            this.writer.putLong(extCpuBitTime + this.extCpuBitTime, "ecbitcs");
            this.writer.sync(true);
            // Clearing the writer stops late package callbacks from writing after the sync.
            this.writer = null;
            CacheSizeReader.broadcastStatus(2, this.context, true);
            AtomicBoolean monitor = CacheSizeReader.calcRunning;
            synchronized(monitor) {
                monitor.notifyAll();
            }
        }
    }

    public AppSizeStatsCollector(final Context context) {
        super(context, false, null);
        this.keyBuilder = new StringBuilder(256);
        final NamespacedStore store_ = RemoteSettings.getStore("AppMgrSrvc");
        sharedPrefs = store_;
    }
}
