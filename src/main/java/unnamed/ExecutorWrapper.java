/*
 * An Executor that hands every task to a delegate after wrapping it. A nonzero mode wraps the task
 * in DelegatingRunnable. Mode 0 wraps it in InlineCheckRunnable, which is given the calling
 * thread, and throws any InlineExecutionProhibitedException that wrapper records during the
 * delegate's execute call.
 */
package unnamed;

import java.util.concurrent.Executor;

import org.chromium.net.InlineExecutionProhibitedException;

public final class ExecutorWrapper implements Executor {
    public final int AUTO;
    public final Executor delegate;

    public ExecutorWrapper(Executor executor, int i) {
        this.AUTO = i;
        this.delegate = executor;
    }

    @Override
    public final void execute(Runnable runnable) {
        if (this.AUTO != 0) {
            this.delegate.execute(new DelegatingRunnable(runnable, 1));
            return;
        }
        // Mode 0 rethrows when the delegate ran the task on the calling thread
        Thread currentThread = Thread.currentThread();
        InlineCheckRunnable task = new InlineCheckRunnable(runnable, currentThread);
        this.delegate.execute(task);
        // The field is read only after the delegate's execute has returned, so it holds whatever
        // the wrapper recorded during that call.
        InlineExecutionProhibitedException exception = task.exception;
        if (exception == null) {
            task.callingThread = null;
            return;
        }
        throw exception;
    }
}
