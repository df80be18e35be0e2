package unnamed;

import java.util.concurrent.Callable;

/**
 * Runs the callable and completes the task with what it returns, or with what it throws
 * (an Error is passed on as a RuntimeException cause).
 */
public final class CallableRunner implements Runnable {
    public final int kind;
    public final ConfigResult task;
    public final Callable callable;

    public CallableRunner(int kind, ConfigResult task, Callable callable) {
        this.kind = kind;
        this.task = task;
        this.callable = callable;
    }

    @Override
    public void run() {
        try {
            task.setResult(callable.call());
        } catch (Exception e) {
            task.setException(e);
        } catch (Throwable t) {
            task.setException(new RuntimeException(t));
        }
    }
}
