package unnamed;

/**
 * Marker type for the providers of a shape; declares no members of its own.
 */
public interface ShapeProvider {
}
