package unnamed;

/**
 * An object whose fields UnsafeUtil swaps atomically at their raw offsets.
 */
public interface FutureValueHolder {
}
