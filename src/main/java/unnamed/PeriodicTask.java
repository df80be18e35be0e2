/*
 * Describes a repeating job and starts it on the executor held by a SchedulerHolder. schedule
 * wraps the task in a ScheduledRunnable together with the given holder. It then submits that
 * runnable with the stored initial delay, period and unit and returns the executor's future.
 */
package unnamed;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class PeriodicTask implements ScheduledTaskSource {
    public final SchedulerHolder scheduler;

    public final Runnable task;

    public final long initialDelay;

    public final long period;

    public final TimeUnit unit;

    public final int mode;

    public PeriodicTask(final SchedulerHolder scheduler, final Runnable task, final long initialDelay, final long period, final TimeUnit unit, final int mode) {
        this.mode = mode;
        this.scheduler = scheduler;
        this.task = task;
        this.initialDelay = initialDelay;
        this.period = period;
        this.unit = unit;
    }

    @Override
    public final ScheduledFuture schedule(final MultiTypeHolder multiTypeHolder) {
        // Mode 0 uses fixed rate, where runs start once per period whatever their duration, and
        // passes tag 0. Any other mode uses fixed delay, timed from the end of each run, and
        // passes tag 2.
        switch (this.mode) {
            default: {
                return this.scheduler.executor.scheduleWithFixedDelay(new ScheduledRunnable(this.scheduler, this.task, multiTypeHolder, 2), this.initialDelay, this.period, this.unit);
            }
            case 0: {
                return this.scheduler.executor.scheduleAtFixedRate(new ScheduledRunnable(this.scheduler, this.task, multiTypeHolder, 0), this.initialDelay, this.period, this.unit);
            }
        }
    }
}
