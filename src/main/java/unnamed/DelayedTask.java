package unnamed;

/**
 * A task posted to run later for its target, the kind naming what it does (BaseMainActivity posts
 * kind 3 some six minutes after a main window is created).
 */
public class DelayedTask implements Task {
    public final Object target;
    public final byte kind;

    /** The delay the target posts it with (GroupManager's reload runs 50 ms after an event). */
    public long delay;

    public DelayedTask(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    public DelayedTask(Object target, long delay, int kind) {
        this(target, (byte) kind);
        this.delay = delay;
    }

    @Override
    public void run() {
        // The bodies of the kinds are nowhere in the tree.
    }
}
