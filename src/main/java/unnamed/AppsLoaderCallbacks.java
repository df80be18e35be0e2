package unnamed;

import android.os.Bundle;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

/**
 * Loader callbacks of an app list; kind picks the owner (kind 20: the all-apps list). The list's
 * loader is only reattached when it survived a recreation; its result handling is not in this
 * tree, so a finished load only marks the list to be loaded again.
 */
public final class AppsLoaderCallbacks implements LoaderManager.LoaderCallbacks<Object> {
    public final Object owner;
    public final byte kind;

    public AppsLoaderCallbacks(Object owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Loader<Object> onCreateLoader(int id, Bundle args) {
        throw new IllegalStateException("no loader is started for the app list here");
    }

    @Override
    public void onLoadFinished(Loader<Object> loader, Object data) {
        if (owner instanceof BaseAppsFrg) {
            SelectionHolder holder = ((BaseAppsFrg) owner).selectionHolder;
            if (holder != null) {
                holder.reset();
            }
        }
    }

    @Override
    public void onLoaderReset(Loader<Object> loader) {
    }
}
