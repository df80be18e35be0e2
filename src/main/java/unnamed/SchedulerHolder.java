package unnamed;

import java.util.concurrent.ScheduledExecutorService;

/** The executor a repeating schedule (PeriodicTask) runs on. */
public final class SchedulerHolder {
    public final ScheduledExecutorService executor;

    public SchedulerHolder(ScheduledExecutorService executor) {
        this.executor = executor;
    }
}
