package unnamed;

import java.util.concurrent.Callable;

/**
 * Runs a TaskResult's callable on the executor and sets what it returns, or what it throws, as
 * the task's result.
 */
public final class CallableTaskRunnable implements Runnable {
    public final TaskResult task;
    public final Callable callable;
    public final int kind;

    public CallableTaskRunnable(TaskResult task, Callable callable, int kind) {
        this.task = task;
        this.callable = callable;
        this.kind = kind;
    }

    @Override
    public void run() {
        TaskOutcome result;
        try {
            result = (TaskOutcome) this.callable.call();
        } catch (Throwable t) {
            result = new TaskOutcome(t);
        }
        this.task.setResult(result);
    }
}
