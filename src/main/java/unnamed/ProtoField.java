package unnamed;

/**
 * A field of a message holding values of type T; ElementReader implementations are handed the
 * fields to read.
 */
public interface ProtoField<T> {
}
