package unnamed;

import java.util.concurrent.Semaphore;

/**
 * Lets at most the given number of tasks run at once.
 */
public final class ConcurrencyLimiter {
    public final Semaphore permits;

    public ConcurrencyLimiter(int maxConcurrent) {
        this.permits = new Semaphore(maxConcurrent);
    }
}
