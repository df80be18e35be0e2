package unnamed;

/**
 * Common supertype of the map, list and entry views; it declares no members of its own.
 */
public interface MapLike {
}
