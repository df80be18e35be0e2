package unnamed;

import com.google.android.gms.tasks.TaskExecutors;

import java.util.concurrent.Executor;

/**
 * An executor that runs its tasks on the executor it holds.
 */
public final class ExecutorHolder implements Executor {
    /** Runs each task at once on the thread that hands it over (task listeners that only count down or forward). */
    public static final Executor direct = new SimpleExecutor(0);
    /** Continuations of combined tasks run on the main thread (the main-thread executor is looked up on first use). */
    public static final Executor continuation = command -> TaskExecutors.MAIN_THREAD.execute(command);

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
