package unnamed;

import java.util.concurrent.Callable;

/**
 * The work of a CallableFuture: run calls the callable on the running thread and completes the
 * future with its value or failure; interruptTask interrupts that thread while the call runs.
 * Made with a FutureCallable (the asynchronous form), the future takes on the future that the
 * call returns.
 */
public final class CallableTask extends Task2 {
    public final CallableFuture future;
    public final Callable callable;
    public final FutureCallable asyncCallable;
    public volatile Thread runner;

    public CallableTask(CallableFuture future, Callable callable) {
        this.future = future;
        this.callable = callable;
        this.asyncCallable = null;
    }

    public CallableTask(CallableFuture future, FutureCallable asyncCallable) {
        this.future = future;
        this.callable = null;
        this.asyncCallable = asyncCallable;
    }

    @Override
    public void run() {
        if (future.isDone()) {
            return;
        }
        runner = Thread.currentThread();
        try {
            if (asyncCallable != null) {
                future.setFuture(asyncCallable.call());
            } else {
                future.set(callable.call());
            }
        } catch (Throwable error) {
            future.setException(error);
        } finally {
            runner = null;
        }
    }

    public void interruptTask() {
        Thread thread = runner;
        if (thread != null) {
            thread.interrupt();
        }
    }

    @Override
    public String toString() {
        return String.valueOf(asyncCallable != null ? asyncCallable : callable);
    }
}
