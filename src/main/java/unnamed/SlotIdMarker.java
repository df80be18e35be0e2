package unnamed;

/**
 * Marks the value that stands for a reused slot id.
 */
public interface SlotIdMarker {
}
