package unnamed;

/**
 * Receives the result of a task: its value on success, its exception on failure.
 */
public interface ResultListener {
    void onResult(Object result);
}
