/*
 * Callback hooks with no-op start and stop defaults and a default result of Life.value.
 */
package unnamed;

public interface TaskCallbacks extends BaseCallbacks {
    default void onStart(CoroutineBase owner) {
    }

    default void onStop(CoroutineBase owner) {
    }

    default Object createDefaultResult(TaskContinuation continuation) {
        return Life.value;
    }
}
