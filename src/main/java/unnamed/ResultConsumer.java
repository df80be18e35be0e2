package unnamed;

/**
 * Told each new value of a LiveSource it observes.
 */
public interface ResultConsumer {
    void onResult(Object value);
}
