package unnamed;

/**
 * Type of the value a SourceHolder holds.
 */
public interface SourceData {
}
