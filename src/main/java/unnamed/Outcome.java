package unnamed;

/**
 * The result that a ResultCallback is handed; callers cast it to the type they expect.
 */
public interface Outcome {
}
