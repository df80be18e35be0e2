package unnamed;

/**
 * A task posted to run later for its target, the kind naming what it does (BaseMainActivity posts
 * kind 3 some six minutes after a main window is created).
 */
public class DelayedTask implements Runnable {
    public final Object target;
    public final byte kind;

    public DelayedTask(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        // The bodies of the kinds are nowhere in the tree.
    }
}
