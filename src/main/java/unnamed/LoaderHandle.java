package unnamed;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

/**
 * The loader of one id in a fragment's LoaderManager (LoaderSupport.of).
 */
public final class LoaderHandle {
    public final LoaderManager manager;
    public final int id;

    public LoaderHandle(LoaderManager manager, int id) {
        this.manager = manager;
        this.id = id;
    }

    /**
     * The loader of this id, or null when none runs (none survived a recreation).
     */
    public Loader<Object> getLoader() {
        return manager.getLoader(id);
    }

    /**
     * Reconnects the callbacks to the loader of this id (starting one when none exists).
     */
    public void attach(LoaderManager.LoaderCallbacks<Object> callbacks) {
        manager.initLoader(id, null, callbacks);
    }

    /**
     * Drops the loader of this id and starts a new one reporting to callbacks.
     */
    public void restart(LoaderManager.LoaderCallbacks<Object> callbacks) {
        manager.restartLoader(id, null, callbacks);
    }
}
