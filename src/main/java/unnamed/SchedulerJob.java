/*
 * Base for a job that a dav manager tracks through its JobState. Subclasses implement execute and
 * may override the cancel, prepare and update hooks. Changes of activity and cancellation both end
 * by asking the manager's state to refresh.
 */
package unnamed;

public abstract class SchedulerJob {
    public final LocalReader key;
    public boolean active;
    public dav manager;

    public SchedulerJob(LocalReader localReader, boolean z) {
        this.key = localReader;
        this.active = z;
    }

    public abstract void execute();

    public void onCancel() {
    }

    public void onPrepare(baq backEvent) {
    }

    public void onUpdate(baq backEvent) {
    }

    public final void setActive(boolean z) {
        // Only a real change triggers a refresh; setting the same value does nothing.
        if (this.active != z) {
            this.active = z;
            dav navigationEventDispatcher = this.manager;
            if (navigationEventDispatcher != null) {
                JobState jobState = navigationEventDispatcher.state;
                if (jobState != null) {
                    jobState.refresh();
                }
            }
        }
    }

    public final boolean isActive() {
        dav navigationEventDispatcher = this.manager;
        // A disabled manager overrides the job's own flag.
        if (navigationEventDispatcher != null && !navigationEventDispatcher.enabled) {
            return false;
        }
        return this.active;
    }

    public final void cancel() {
        dav navigationEventDispatcher = this.manager;
        // Does nothing unless a manager is attached and lists this job.
        if (navigationEventDispatcher == null || !navigationEventDispatcher.jobs.contains(this)) {
            return;
        }
        JobState jobState = navigationEventDispatcher.state;
        if (equals(jobState.current)) {
            // onCancel runs only when this is the current job with mode -1, and the current slot
            // is cleared in either case.
            if (jobState.currentMode == -1) {
                onCancel();
            }
            jobState.current = null;
            jobState.currentMode = 0;
            jobState.currentOwner = null;
        }
        jobState.queued.remove(this);
        jobState.running.remove(this);
        this.manager = null;
        // The refresh comes after removal and detaching, so the state no longer sees this job.
        jobState.refresh();
    }
}
