package unnamed;

public abstract class ScheduledAction {
    public final long delayMillis;
    public final ActionHandle handle;

    public ScheduledAction(Object gravity, long delayMillis) {
        this.delayMillis = delayMillis;
        handle = new ActionHandle(gravity, this);
    }

    // Drops any pending post of the handle and posts it again after the delay.
    public final void schedule() {
        CallbackScheduler scheduler = SchedulerHolder.scheduler;
        scheduler.removeCallbacks(handle);
        scheduler.postDelayed(handle, delayMillis);
    }

    public abstract void onFire(Object gravity);
}
