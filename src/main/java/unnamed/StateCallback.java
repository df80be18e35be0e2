package unnamed;

/**
 * Receives changes of state.
 */
public interface StateCallback {
}
