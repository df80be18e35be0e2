package unnamed;

import android.os.Bundle;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.lorsaza.gphone.app2sd.wnd.BatchArchiveAppsWnd;

/**
 * The archive window's size-load callbacks (PackageSizeCache.requestSizes): the load is a
 * PackageSizeLoader on the window; when it delivers, the loader is dropped and the window reports
 * the size change of its run. The window's LoaderManager runs it under PackageSizeCache.LOADER_ID.
 */
public final class AppSizeLoaderCallbacks implements LoaderManager.LoaderCallbacks<Object> {
    public final BatchArchiveAppsWnd wnd;

    public AppSizeLoaderCallbacks(BatchArchiveAppsWnd wnd) {
        this.wnd = wnd;
    }

    @Override
    public Loader<Object> onCreateLoader(int id, Bundle args) {
        return new PackageSizeLoader(wnd);
    }

    @Override
    public void onLoadFinished(Loader<Object> packageSizeLoader, Object obj) {
        wnd.getSupportLoaderManager().destroyLoader(packageSizeLoader.getId());
        wnd.reportSizeChange();
    }

    @Override
    public void onLoaderReset(Loader<Object> loader) {
        // Nothing of the load is held here.
    }
}
