package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * A process-wide counter (AppListBinder reads it before a package-info lookup).
 */
public final class SequenceCounter {
    public static final AtomicInteger value = new AtomicInteger();

    private SequenceCounter() {
    }
}
