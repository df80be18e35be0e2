package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * Reads the installed apps into a PackageSizeCache in the background (PackageSizeCache.startLoading),
 * as AppLoadTask does for AppCacheManager, then ends the scan, marks the cache clean and tells
 * listener (loaded, whether sizes are still to be read).
 */
public final class AppScanTask extends BaseComponent {
    public Context context;
    public PackageSizeCache state;
    public FlagsCallback listener;

    @Override
    public Object doInBackground(Object... params) {
        PackageManager pm = PackageUtils.getPackageManager(context);
        int count = 0;
        if (pm == null) {
            return count;
        }
        if (ArchivalSupport.isArchiveSupported() && AtomicFlags.needsReload.get()) {
            AtomicFlags.reload(context);
        }
        try {
            for (ApplicationInfo info : PackageUtils.getInstalledApplicationsCompat(pm, 0L)) {
                // Packages already cached are kept as they are.
                if (info.packageName != null && state.getCachedItem(info.packageName) == null
                        && state.addItem(pm, info, true) != null) {
                    count++;
                }
            }
        } catch (Throwable t) {
            // A failure ends the scan; the apps read so far stay cached.
            Logger.e("get installed apps", t);
        }
        return count;
    }

    @Override
    public void onPostExecute(Object result) {
        PackageSizeCache cache = state;
        cache.loading = false;
        cache.dirty = false;
        cache.loader = null;
        FlagsCallback callback = listener;
        if (callback != null) {
            callback.onFlagsChanged(true, cache.hasPendingSizes());
        }
        cache.scheduleRefresh();
        listener = null;
        state = null;
    }
}
