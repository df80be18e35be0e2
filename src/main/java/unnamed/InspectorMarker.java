package unnamed;

/**
 * Marks a value that an inspector may show.
 */
public interface InspectorMarker {
}
