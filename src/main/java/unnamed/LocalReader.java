package unnamed;

import android.content.pm.Signature;

/**
 * Values read once and kept for the process, and a wait for a value to be made.
 */
public final class LocalReader {
    private LocalReader() {
    }

    /** The signature of the "android" package, once read. */
    public static Signature platformSignature;

    /** What await waits for (WaitAction). */
    public interface Condition {
        boolean isDone();
    }

    /**
     * Blocks the calling thread until condition holds, testing it every stepMillis, for at most
     * the timeout. defaults is the default-argument mask its callers pass: bit 2 (4) leaves the
     * timeout at its default, 2000 ms (BillingController's "still null after 2s").
     */
    public static void await(long stepMillis, Condition condition, int defaults) {
        final long timeout = 2000L;
        final long end = System.currentTimeMillis() + timeout;
        while (!condition.isDone() && System.currentTimeMillis() < end) {
            try {
                Thread.sleep(stepMillis);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }
}
