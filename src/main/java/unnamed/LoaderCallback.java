package unnamed;

import android.os.Bundle;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

/**
 * The size loader callbacks of a window (ClearCacheWnd's TypedHolder4 kind 23, L its
 * PackageSizeLoader): makes its loader and is told when the sizes are loaded. It is androidx
 * LoaderManager's callbacks under those two names.
 */
public interface LoaderCallback<L> extends LoaderManager.LoaderCallbacks<Object> {
    L createLoader();

    void onLoadFinished(L loader, Object result);

    @Override
    @SuppressWarnings("unchecked")
    default Loader<Object> onCreateLoader(int id, Bundle args) {
        return (Loader<Object>) createLoader();
    }

    @Override
    @SuppressWarnings("unchecked")
    default void onLoadFinished(Loader<Object> loader, Object data) {
        onLoadFinished((L) loader, data);
    }

    @Override
    default void onLoaderReset(Loader<Object> loader) {
    }
}
