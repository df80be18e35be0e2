package unnamed;

import java.util.concurrent.Executor;

/**
 * An executor that runs its tasks on the executor it holds.
 */
public final class ExecutorHolder implements Executor {
    public final Executor executor;
    public final byte kind;

    public ExecutorHolder(Executor executor, byte kind) {
        this.executor = executor;
        this.kind = kind;
    }

    @Override
    public void execute(Runnable command) {
        executor.execute(command);
    }
}
