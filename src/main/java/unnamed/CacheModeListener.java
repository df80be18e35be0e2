package unnamed;

/**
 * Told what the user picks for clearing cache in a batch task: the default (saved) mode, a mode
 * change, a mode confirmed to run now (justOnce also keeping it as the main mode), or a request
 * to refresh the batch state. A listener overrides the calls it cares about; the others do nothing.
 */
public interface CacheModeListener {
    default void onCacheModeDefault() {
    }

    default void onClearCacheModeChanged(int clearCacheMode) {
    }

    default void onCacheModeConfirm(int clearCacheMode, boolean justOnce) {
    }

    default void onRefreshRequested() {
    }
}
