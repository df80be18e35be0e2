package unnamed;

/**
 * Marker that ItemCollection adds beside Collection.
 */
public interface ExtraCollection {
}
