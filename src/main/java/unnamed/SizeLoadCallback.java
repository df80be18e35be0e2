package unnamed;

import android.content.pm.PackageManager;

/**
 * Rebuilds the clear-cache window's appEntries while restoring: each package of packageStats
 * with an app item in the size cache (system apps only in root mode) is added; packages with
 * none (no longer installed) are gathered into deleted, which the caller removes afterwards.
 */
public final class SizeLoadCallback implements SizeStore.Visitor {
    public final ClearCacheWnd wnd;
    public final PackageSizeCache cache;
    public final PackageManager pm;
    public final boolean includeSystem;
    public final StringSet deleted;

    public SizeLoadCallback(ClearCacheWnd wnd, PackageSizeCache cache, PackageManager pm, boolean includeSystem, StringSet deleted) {
        this.wnd = wnd;
        this.cache = cache;
        this.pm = pm;
        this.includeSystem = includeSystem;
        this.deleted = deleted;
    }

    @Override
    public void visit(String packageName, long size) {
        final AppItem item = cache == null ? null : cache.findItem(pm, packageName, includeSystem);
        if (item == null) {
            deleted.add(packageName);
        } else {
            wnd.appEntries.add(item);
        }
    }
}
