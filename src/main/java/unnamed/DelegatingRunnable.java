package unnamed;

/**
 * Runs the task it wraps on the executor's thread. kind tells which wrapper made it;
 * ExecutorWrapper uses 1 when inline execution is allowed.
 */
public final class DelegatingRunnable implements Runnable {
    public final Runnable task;
    public final int kind;

    public DelegatingRunnable(Runnable task, int kind) {
        this.task = task;
        this.kind = kind;
    }

    @Override
    public final void run() {
        this.task.run();
    }
}
