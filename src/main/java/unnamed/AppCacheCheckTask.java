/*
 * Tracks app storage sizes over a package scan and separately sums the sizes of apps on the
 * clear-cache ignore list, so the final reported size leaves them out. recordPackageSize adds to
 * that sum before passing the values to the parent, scanPackages zeroes it when a scan starts, and
 * notifyLargeCache subtracts it, logs the result and wakes threads waiting on TaskState.done.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageStats;
import android.text.TextUtils;

import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public final class AppCacheCheckTask extends LargeCacheTracker {
    public long ignoredCacheSize;

    @Override
    public final void recordPackageSize(String pname, PackageStats stats,
                                        long codeSize, long dataSize, long cacheSize, long externalCodeSize) {
        if (!TextUtils.isEmpty(pname)) {
            if (ClearCacheIgnoreList.isIgnored(pname)) {
                // With ignoreTinyCache set, the cache size is counted, plus externalCodeSize when
                // useTotal holds; otherwise codeSize is counted, plus dataSize. For example,
                // cacheSize 300 and externalCodeSize 50 add 350.
                long s = ignoreTinyCache ? cacheSize : codeSize;
                if (useTotal) {
                    s += ignoreTinyCache ? externalCodeSize : dataSize;
                }
                ignoredCacheSize += s;
            }
        }
        super.recordPackageSize(pname, stats,
                codeSize, dataSize, cacheSize, externalCodeSize);
    }

    @Override
    public final boolean scanPackages(Set exclude) {
        if (scanning) return false;
        // The sum is not reset while a scan is running, and the exclude set is never passed on.
        ignoredCacheSize = 0L;
        return super.scanPackages(null);
    }

    @Override
    public final void notifyLargeCache(long maxSize, long technicalSize, long codeSize, long cacheSize,
                                       long externalCodeSize, long externalDataSize) {
        super.notifyLargeCache(maxSize, technicalSize, codeSize, cacheSize, externalCodeSize, externalDataSize);
        final AtomicBoolean done = TaskState.done;
        done.set(false);
        if (ignoreTinyCache) {
            maxSize = cacheSize;
        }
        if (ignoredCacheSize > 0L) {
            // The result is clamped at zero, so 100 with 150 ignored gives 0.
            maxSize = (maxSize >= ignoredCacheSize) ? (maxSize - ignoredCacheSize) : 0L;
            Logger2.log(context, "cache checker task: total cache of ignored apps:" + MiscUtils.formatFileSize(2, ignoredCacheSize, false));
        }
        Logger2.log(context, "cache checker srvc: cache size:" + MiscUtils.formatFileSize(2, maxSize, false));
        Logger2.log(context, "cache checker task: stop");
        // notifyAll can only be called while holding done's monitor.
        synchronized (done) {
            done.notifyAll();
        }
    }

    public AppCacheCheckTask(Context ctx, boolean all, TaskCallback cb) {
        super(ctx, all, cb);
    }
}
