package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * R8-merged holder of one value (kind, target): kind 3 holds a counter (SuspendCounter), kind 13
 * a data encoder's builder (AppInfoEncoder), and a repeating schedule (PeriodicTask) is handed
 * one.
 */
public final class MultiTypeHolder<T> {
    public final int kind;
    public final T target;

    /** Kind 3 holds a new counter at 0. */
    public MultiTypeHolder(int kind) {
        this(kind, kind == 3 ? new AtomicInteger() : null);
    }

    public MultiTypeHolder(int kind, Object target) {
        this.kind = kind;
        this.target = (T) target;
    }
}
