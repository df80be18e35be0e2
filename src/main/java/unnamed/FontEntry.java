package unnamed;

/**
 * A waiting thread's node in a future's stack of waiters: the thread and the next node, set
 * through AtomicFieldUpdaters' thread and next updaters.
 */
public final class FontEntry {
    public volatile Thread thread;
    public volatile FontEntry next;
}
