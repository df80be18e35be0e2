package unnamed;

/**
 * Steps of a background task: onStart before the work, onInvoke for the work itself, onEvent for
 * progress, onPost with the result, and onStop when the task is cancelled.
 */
public interface CallbackBase {
    void onStart();

    void onEvent(Object... values);

    void onPost(Object result);

    Object onInvoke(Object... args);

    void onStop();
}
