/*
 * Linked node pairing a Runnable with the Executor meant to run it, chained through next; NONE is
 * a shared node whose runnable and executor are null.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class PendingExecution {

    public static final PendingExecution NONE;

    public final Runnable runnable;

    public PendingExecution next;

    public final Executor executor;

    static {
        NONE = new PendingExecution();
    }

    public PendingExecution() {
        runnable = null;
        executor = null;
    }

    public PendingExecution(Runnable runnable, Executor executor) {
        this.runnable = runnable;
        this.executor = executor;
    }
}
