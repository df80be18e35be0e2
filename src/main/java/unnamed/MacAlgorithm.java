package unnamed;

/**
 * Marks a message authentication primitive.
 */
public interface MacAlgorithm {
}
