package unnamed;

/**
 * Told how a batch run (clearing cache app by app) goes: prepared, paused, finished, cancelled,
 * aborted, or reset. A listener overrides the calls it cares about; the others do nothing.
 */
public interface ClearCacheListener {
    default void onBatchPrepared() {
    }

    default void onBatchPaused() {
    }

    default void onBatchFinished() {
    }

    default void onBatchCancelled() {
    }

    default void onBatchAborted() {
    }

    default void onBatchReset() {
    }
}
