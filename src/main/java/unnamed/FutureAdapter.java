/*
 * Completes the future contract on top of FutureBase. Cancellation is read from whether the shared
 * value field holds a CancelledState, and both get overloads hand off to the base class's waiting
 * methods.
 */
package unnamed;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public abstract class FutureAdapter
    extends FutureBase {
    @Override
    public final boolean isCancelled() {
        return value instanceof CancelledState;
    }

    @Override
    public final Object get(long timeoutNs, TimeUnit unit)
            throws InterruptedException,
            TimeoutException {
        return awaitResultTimed(timeoutNs, unit);
    }

    @Override
    public final Object get()
            throws InterruptedException {
        return awaitResult();
    }
}
