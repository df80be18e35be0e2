/*
 * Delayed task that, when the timer runs it, completes its Completer with the owning Receiver.
 * toString appends the callback to the base timed-task text.
 */
package unnamed;

/**
 * Single owner "Delayed Execution" task.
 */
public final class OwnerTimedTask extends TimedTask {
    public final Receiver owner;
    public final Completer callback;


    public OwnerTimedTask(Receiver owner, long delayMs, Completer callback) {
        super(delayMs);
        this.owner = owner;
        this.callback = callback;
    }


    @Override
    public final void run() {
        this.callback.complete(this.owner);
    }


    @Override
    public final String toString() {
        return super.toString() + this.callback;
    }
}
