/*
 * Gives each instance its own AtomicBoolean and AtomicInteger, starting at false and zero;
 * INSTANCE is a separate shared StateFactory.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public final class ConcurrencyState {
    public static final StateFactory INSTANCE = new StateFactory(2);
    public final AtomicBoolean started;
    public final AtomicInteger counter;

    public ConcurrencyState() {
        this.started = new AtomicBoolean();
        this.counter = new AtomicInteger();
    }
}
