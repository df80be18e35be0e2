package unnamed;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Thread that calls the target's {@link TimeoutTarget#onTimeout} when the latch is not released
 * within the timeout, or when the wait is interrupted.
 */
public final class TimeoutWatchdog extends Thread {

    public final long timeoutMillis;
    public final CountDownLatch doneLatch;
    public boolean timedOut;
    public final WeakReference ownerRef;

    /**
     * Holds the target weakly and starts the watchdog right away.
     */
    public TimeoutWatchdog(TimeoutTarget timeoutTarget, long timeoutMillis) {
        this.ownerRef = new WeakReference<>(timeoutTarget);

        this.timeoutMillis = timeoutMillis;
        this.doneLatch = new CountDownLatch(1);
        this.timedOut = false;

        start();
    }

    @Override
    public void run() {
        final Reference ref = ownerRef;
        try {
            if (!doneLatch.await(timeoutMillis, TimeUnit.MILLISECONDS)) {
                final TimeoutTarget target = (TimeoutTarget) ref.get();
                if (target != null) {
                    target.onTimeout();
                    timedOut = true;
                }
            }
        } catch (InterruptedException e) {
            final TimeoutTarget target = (TimeoutTarget) ref.get();
            if (target != null) {
                target.onTimeout();
                timedOut = true;
            }
        }
    }
}
