package unnamed;

import com.lorsaza.gphone.app2sd.wnd.BatchArchiveAppsWnd;

/**
 * The archive window's size-load callbacks (PackageSizeCache.requestSizes): the load is a
 * PackageSizeLoader on the window; when it delivers, the loader is dropped and the window reports
 * the size change of its run.
 */
public final class AppSizeLoaderCallbacks implements StateAccessor {
    public final BatchArchiveAppsWnd wnd;

    public AppSizeLoaderCallbacks(BatchArchiveAppsWnd wnd) {
        this.wnd = wnd;
    }

    @Override
    public PackageSizeLoader getKey() {
        return new PackageSizeLoader(wnd);
    }

    @Override
    public void putValue(PackageSizeLoader packageSizeLoader, Object obj) {
        wnd.getSupportLoaderManager().destroyLoader(packageSizeLoader.id);
        wnd.reportSizeChange();
    }
}
