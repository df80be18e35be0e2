/*
 * Runnable that carries a time value to one of two targets picked by the constructor. A TimeSource
 * is told it timed out at that value. A DelayedTask has its session released, rescheduled at the
 * value, and its pending slot cleared.
 */
package unnamed;

import java.util.Objects;

public final class DelayedRunnable implements Runnable {

    public final int kind;

    public final long value;
    public final TargetHolder target;

    public DelayedRunnable(final TimeSource target, final long value) {
        this.kind = 0;
        this.value = value;
        // requireNonNull makes a null target fail at construction rather than when the runnable
        // runs.
        this.target = Objects.requireNonNull(target);
    }

    public DelayedRunnable(final DelayedTask target, final long value) {
        this.kind = 1;
        this.value = value;
        this.target = Objects.requireNonNull(target);
    }

    @Override
    public final void run() {
        int kind = this.kind;
        long value = this.value;
        TargetHolder target = this.target;
        switch (kind) {
            case 0:
                ((TimeSource)target).onTimeout(value);
                return;
            default:
                DelayedTask task = (DelayedTask)target;
                TimeSource timeSource = ((MeasurementContext) task.context).session;
                MeasurementContext.release(timeSource);
                timeSource.scheduleAt(value);
                // pending is cleared only after scheduleAt returns; if that call throws, pending
                // stays set.
                task.pending = null;
        }
    }
}
