package unnamed;

import java.util.concurrent.Callable;

import kotlin.jvm.functions.Function0;

/** The body of an ExecutableResult: calls task (a Callable, Provider or Function0) and completes the result with what it gives or throws. */
public final class CallableBody implements Runnable {
    public final ExecutableResult result;
    public final Object task;

    public CallableBody(ExecutableResult result, Object task) {
        this.result = result;
        this.task = task;
    }

    @Override
    public void run() {
        if (result.isDone()) {
            return;
        }
        try {
            Object value;
            if (task instanceof Callable) {
                value = ((Callable) task).call();
            } else if (task instanceof Provider) {
                value = ((Provider) task).get();
            } else {
                value = ((Function0) task).invoke();
            }
            result.complete(value);
        } catch (Throwable t) {
            result.fail(t);
        }
    }

    @Override
    public String toString() {
        return String.valueOf(task);
    }
}
