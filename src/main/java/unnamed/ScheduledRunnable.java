package unnamed;

/**
 * One run of a repeating schedule (PeriodicTask): kind 0 at a fixed rate, kind 2 with a fixed
 * delay between runs. It runs the task; the holder is the schedule's own.
 */
public final class ScheduledRunnable implements Runnable {
    public final SchedulerHolder scheduler;
    public final Runnable task;
    public final MultiTypeHolder holder;
    public final int kind;

    public ScheduledRunnable(SchedulerHolder scheduler, Runnable task, MultiTypeHolder holder, int kind) {
        this.scheduler = scheduler;
        this.task = task;
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void run() {
        task.run();
    }
}
