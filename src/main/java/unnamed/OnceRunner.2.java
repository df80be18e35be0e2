package unnamed;

/**
 * Runs the pending continuation at most once. While running is true, waiters are woken with
 * notifyAll when it clears.
 */
public final class OnceRunner {
    public Continuation2 pending;
    public boolean running;
    public boolean started;

    public final void runOnce() {
        Continuation2 continuation2;
        synchronized (this) {
            if (this.started) {
                return;
            }
            this.started = true;
            this.running = true;
            continuation2 = this.pending;
        }
        // The work runs outside the lock. If it throws, running is still cleared and waiters are
        // woken before the error is rethrown.
        if (continuation2 != null) {
            try {
                Runnable runnable = (Runnable) continuation2.action;
                AnimatorHolder animatorHolder = (AnimatorHolder) continuation2.owner;
                Runnable runnable2 = (Runnable) continuation2.fallback;
                // With no action set, the animator starts and then the fallback runs.
                if (runnable == null) {
                    animatorHolder.start();
                    runnable2.run();
                } else {
                    runnable.run();
                }
            } catch (Throwable th) {
                synchronized (this) {
                    this.running = false;
                    notifyAll();
                }
                throw th;
            }
        }
        synchronized (this) {
            this.running = false;
            notifyAll();
        }
    }
}
