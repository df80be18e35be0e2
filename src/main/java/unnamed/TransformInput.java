package unnamed;

/**
 * The value a Transformer is handed to transform.
 */
public interface TransformInput {
}
