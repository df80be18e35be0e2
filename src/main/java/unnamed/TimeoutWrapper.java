/*
 * Coroutine scope that shares source's context and keeps a wall-clock deadline for target.
 * startTimeout either cancels target at once or moves the deadline to the same or an earlier time,
 * and remainingTime measures the time left against the current clock.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

public final class TimeoutWrapper implements CoroutineScope
{
    public final CoroutineScope source;
    public final ProtoSerializationAdapter logger;
    public final AtomicReference deadline;
    public final CoroutineScope target;
    public final SuspendFunction timeoutMessage;
    public final AtomicReference timeoutJob;
    
    @Override
    public final CoroutineContext getCoroutineContext() {
        return this.source.getCoroutineContext();
    }
    
    public final void startTimeout(final long timeout) {
        // A timeout of zero or less cancels target at once with a TimeoutFailure that carries the
        // hash code of timeoutMessage.
        if (Durations.toMillis(timeout) <= 0L) {
            final int hashCode = this.timeoutMessage.hashCode();
            CoroutineHelpers.cancel(this.target, new TimeoutFailure("Timed out immediately", hashCode));
            return;
        }
        // Only a timeout no longer than the time left replaces the deadline: with 5 s left, 3 s
        // sets a new deadline and 10 s is ignored; with no deadline yet, remainingTime is
        // infinite, so any positive timeout is taken.
        if (Durations.compareTo(this.remainingTime(), timeout) >= 0) {
            this.logger.getClass();
            final long currentTimeMillis = System.currentTimeMillis();
            final Long value = Durations.toMillis(timeout) + currentTimeMillis; // the deadline is in milliseconds, as remainingTime reads it
            this.deadline.set(value);
            // final ErrorReportingCallback launch = AdSizeFactory.launch(this.target, null, 0, new TimeoutCoroutine(this, this.logger, this.target, this.timeoutMessage, null, 16), 3);
            // (the timer coroutine, kind 16, is held nowhere: no timer is started)
            final kotlinx.coroutines.Job launch = null;
            // The stored job is swapped for launch, and whatever job was held before is cancelled.
            final kotlinx.coroutines.Job requestHandle = (kotlinx.coroutines.Job)this.timeoutJob.getAndSet(launch);
            if (requestHandle != null) {
                requestHandle.cancel(null);
            }
        }
    }
    
    public final long remainingTime() {
        final Long n = (Long)this.deadline.get();
        if (n != null) {
            final long longValue = n;
            this.logger.getClass();
            // Once the deadline has passed, this is a negative duration.
            return Utils2.durationOfUnits(longValue - System.currentTimeMillis(), DurationUnit.MILLISECONDS);
        }
        return Durations.INFINITE;
    }
    
    public TimeoutWrapper(final CoroutineScope source, final ProtoSerializationAdapter logger, final CoroutineScope target, final SuspendFunction timeoutMessage, final AtomicReference timeoutJob) {
        this.logger = logger;
        this.target = target;
        this.timeoutMessage = timeoutMessage;
        this.timeoutJob = timeoutJob;
        this.source = source;
        this.deadline = new AtomicReference<>(null);
    }
}
