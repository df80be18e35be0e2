package unnamed;

/**
 * A boolean-valued condition.
 */
public abstract class Gate {
	/** Returns {@code true} if the condition is true, {@code false} if not. */
	public abstract boolean isOpen();
}
