package unnamed;

import java.util.concurrent.CancellationException;

/**
 * Thrown to a coroutine that waits for a lifecycle state when the lifecycle is destroyed first.
 * kind tells which of the merged error classes this is.
 */
public class LifecycleDestroyedError extends CancellationException {
    public final byte kind;

    public LifecycleDestroyedError(String message, byte kind) {
        super(message);
        this.kind = kind;
    }
}
