package unnamed;

/**
 * Common supertype of the callback and list interfaces that extend it; it declares no members.
 */
public interface BaseCallback {
}
