/*
 * Cancellation handler that passes a Throwable to a wrapped Function1 at most once.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import kotlin.jvm.functions.Function1;

public final class CancelOnceHandler extends AbstractCancelHandler {
    // Looked up by field name; ensures the handler runs only once.
    public static final AtomicIntegerFieldUpdater invokedUpdater = AtomicIntegerFieldUpdater.newUpdater(CancelOnceHandler.class, "_invoked$volatile");
    private volatile int _invoked$volatile;
    public final Function1 handler;

    public CancelOnceHandler(Function1 errorHandler) {
        this.handler = errorHandler;
    }

    @Override
    public final boolean handlesOnce() {
        return true;
    }

    @Override
    public final void invoke(Throwable t) {
        // The compareAndSet from 0 to 1 lets only the first of any repeated or concurrent calls
        // run the handler.
        if (invokedUpdater.compareAndSet(this, 0, 1)) {
            this.handler.invoke(t);
        }
    }
}
