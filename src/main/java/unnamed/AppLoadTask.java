package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * Reads the installed apps into an AppCacheManager in the background (AppCacheManager.startLoad),
 * as AppScanTask does for PackageSizeCache, then unfreezes the cache, marks it clean and tells
 * callback (loaded, whether sizes are still to be read).
 */
public final class AppLoadTask extends BaseComponent {
    public Context context;
    public AppCacheManager manager;
    public FlagsCallback callback;

    @Override
    public Object doInBackground(Object... params) {
        PackageManager pm = PackageUtils.getPackageManager(context);
        int count = 0;
        if (pm == null) {
            return count;
        }
        if (AppWidgetUtils.isAndroid15OrLater() && AppInfoCache.refreshNeeded.get()) {
            AppInfoCache.reloadCache(context);
        }
        try {
            for (ApplicationInfo info : PackageUtils.getInstalledApplicationsCompat(pm, 0L)) {
                // Packages already cached are kept as they are.
                if (info.packageName != null && manager.appsByPackage.get(info.packageName) == null
                        && manager.addApp(pm, info, true) != null) {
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
        AppCacheManager cache = manager;
        cache.isFrozen = false;
        cache.isDirty = false;
        cache.currentTask = null;
        FlagsCallback listener = callback;
        if (listener != null) {
            listener.onFlagsChanged(true, cache.needsSizeLoad());
        }
        cache.scheduleCleanup();
        callback = null;
        manager = null;
    }
}
