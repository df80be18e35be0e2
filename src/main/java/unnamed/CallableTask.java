package unnamed;

import java.util.concurrent.Callable;

/**
 * The work of a CallableFuture: run calls the callable on the running thread and completes the
 * future with its value or failure; interruptTask interrupts that thread while the call runs.
 */
public final class CallableTask extends Task2 {
    public final CallableFuture future;
    public final Callable callable;
    public volatile Thread runner;

    public CallableTask(CallableFuture future, Callable callable) {
        this.future = future;
        this.callable = callable;
    }

    @Override
    public void run() {
        if (future.isDone()) {
            return;
        }
        runner = Thread.currentThread();
        try {
            future.set(callable.call());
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
        return String.valueOf(callable);
    }
}
