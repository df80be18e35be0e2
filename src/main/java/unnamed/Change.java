package unnamed;

/**
 * A change that a Listener is told of.
 */
public interface Change {
}
