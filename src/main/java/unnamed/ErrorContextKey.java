package unnamed;

/**
 * Marks the key of the composition error context.
 */
public interface ErrorContextKey {
}
