package unnamed;

/**
 * Marker for enums that carry an int value of their own.
 */
public interface IntEnum {
}
