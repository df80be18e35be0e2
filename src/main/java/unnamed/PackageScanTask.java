package unnamed;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageStats;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The background scan LargeCacheTracker.scanPackages starts: reads the sizes of every installed
 * package (except the given ones, whose sizes held stand), hands each to recordPackageSize, then
 * reports the totals to notifyLargeCache in the order the tracker's completion takes them
 * (BackgroundTask2 kind 2), and ends the scan. A package whose sizes cannot be read is left out.
 */
public final class PackageScanTask implements Runnable {
    public final LargeCacheTracker tracker;
    public final Set ignoredApps;

    public PackageScanTask(LargeCacheTracker tracker, Set ignoredApps) {
        this.tracker = tracker;
        this.ignoredApps = ignoredApps;
    }

    @Override
    public final void run() {
        final LargeCacheTracker t = tracker;
        try {
            final List<ApplicationInfo> apps = t.packageManager.getInstalledApplications(0);
            final HashSet<String> selected = new HashSet<>();
            for (ApplicationInfo app : apps) {
                if (ignoredApps == null || !ignoredApps.contains(app.packageName)) {
                    selected.add(app.packageName);
                }
            }
            t.selected = selected;
            t.appBytes = 0L;
            t.dataBytes = 0L;
            t.cacheBytes = 0L;
            t.totalBytes = 0L;
            t.freedBytes = 0L;
            for (String pkg : selected) {
                final long[] sizes = AppSizes.read(t.context, pkg);
                if (sizes[0] == -1L) {
                    continue;
                }
                final PackageStats stats = new PackageStats(pkg);
                stats.codeSize = sizes[0];
                stats.dataSize = sizes[1];
                stats.cacheSize = sizes[2];
                t.recordPackageSize(pkg, stats, stats.codeSize, stats.dataSize, stats.cacheSize,
                        stats.externalCacheSize);
                t.appBytes += stats.codeSize;
                t.dataBytes += stats.dataSize;
                t.cacheBytes += stats.cacheSize;
                t.totalBytes += stats.codeSize + stats.dataSize + stats.cacheSize;
                // What clearing every cache would free.
                t.freedBytes += stats.cacheSize + stats.externalCacheSize;
            }
            // The sizes of the packages kept as large.
            t.pendingBytes = CacheStats.total(t.cacheInfo);
        } catch (RuntimeException e) {
            // The totals read so far are reported, so whoever waits for the scan's end is told.
            Logger2.log(t.context, "package scan failed: " + e);
        } finally {
            t.scanning = false;
        }
        t.notifyLargeCache(t.freedBytes, t.dataBytes, t.appBytes, t.pendingBytes, t.totalBytes, t.cacheBytes);
    }
}
