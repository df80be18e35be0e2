package unnamed;

/**
 * Tells the current time in milliseconds.
 */
public interface Clock {
    long now();
}
