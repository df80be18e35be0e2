package unnamed;

public interface Transformer extends TransformBase {
    /**
     * Each input is passed along with a dispatcher and a continuation.
     */
    Object transform(TransformInput transformInput, ActionDispatcher2 actionDispatcher2, Continuation3 continuation3);
}
