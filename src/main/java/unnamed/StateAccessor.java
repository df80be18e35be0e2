package unnamed;

import android.os.Bundle;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

/**
 * The callbacks of a size load (PackageSizeCache.requestSizes): androidx LoaderManager's, under
 * the names the implementers use (getKey makes the loader, putValue takes its result).
 */
public interface StateAccessor extends LoaderManager.LoaderCallbacks<Object> {
    /**
     * A key plus a setter that stores a value under a PackageSizeLoader.
     */
    public PackageSizeLoader getKey();
    public void putValue(PackageSizeLoader packageSizeLoader, Object obj);

    @Override
    default Loader<Object> onCreateLoader(int id, Bundle args) {
        return getKey();
    }

    @Override
    default void onLoadFinished(Loader<Object> loader, Object data) {
        putValue((PackageSizeLoader) loader, data);
    }

    @Override
    default void onLoaderReset(Loader<Object> loader) {
    }
}
