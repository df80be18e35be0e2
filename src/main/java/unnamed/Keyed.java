package unnamed;

/**
 * Marks a holder that is found by its key.
 */
public interface Keyed {
}
