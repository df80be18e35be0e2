/*
 * Schedules work by wrapping the spec with the scheduler list, task scheduler and WorkDatabase in
 * a ScheduleRunnable and handing it to the executor, so the scheduling runs wherever that executor
 * runs tasks.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

import java.util.List;
import java.util.concurrent.Executor;

public final class WorkExecutorScheduler implements Scheduler {
    public final Executor executor;
    public final List schedulers;
    public final TaskScheduler taskScheduler;
    public final WorkDatabase workDatabase;

    public WorkExecutorScheduler(Executor executor, List schedulers, TaskScheduler taskScheduler, WorkDatabase workDatabase) {
        this.executor = executor;
        this.schedulers = schedulers;
        this.taskScheduler = taskScheduler;
        this.workDatabase = workDatabase;
    }

    @Override
    public final void schedule(FontPair workSpec, boolean unused) {
        // A new runnable is built for each call. Only the spec varies between calls; the
        // schedulers, task scheduler and database are shared by every runnable this object
        // creates.
        ScheduleRunnable runnable = new ScheduleRunnable(this.schedulers, workSpec, this.taskScheduler, this.workDatabase, 1);
        this.executor.execute(runnable);
    }
}
