package unnamed;

/**
 * Supertype of the handle interfaces such as ExtensibleHandle.
 */
public interface BaseHandle {
}
