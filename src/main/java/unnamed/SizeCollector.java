package unnamed;

/**
 * Rebuilds the clear-cache window's appEntries from its packageStats: each package with an app
 * item in the size cache (system apps only in root mode) is added (sizes stay in packageStats).
 */
public final class SizeCollector implements SizeStore.Visitor {
    public final ClearCacheWnd wnd;
    public final PackageSizeCache cache;
    public final boolean includeSystem;

    public SizeCollector(ClearCacheWnd wnd, PackageSizeCache cache, boolean includeSystem) {
        this.wnd = wnd;
        this.cache = cache;
        this.includeSystem = includeSystem;
    }

    @Override
    public void visit(String packageName, long size) {
        if (cache == null) {
            return;
        }
        final AppItem item = cache.findItem(wnd.getPackageManager(), packageName, includeSystem);
        if (item != null) {
            wnd.appEntries.add(item);
        }
    }
}
