package unnamed;

import androidx.fragment.app.Fragment;
import androidx.loader.app.LoaderManager;

/**
 * Gives a fragment's app-list loader handle.
 */
public final class LoaderSupport {
    /**
     * The id of an app list's loader in its fragment's LoaderManager.
     */
    public static final int APP_LIST_LOADER_ID = 0;

    private LoaderSupport() {
    }

    public static LoaderHandle of(Fragment fragment) {
        return new LoaderHandle(LoaderManager.getInstance(fragment), APP_LIST_LOADER_ID);
    }
}
