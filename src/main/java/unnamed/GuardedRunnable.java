/*
 * Runnable that gets a value from a supplier and hands it to a callback, unless a shared
 * AtomicBoolean is already set. Any Throwable from the supplier or from onResult goes to onError
 * instead. Both mode values run the same steps.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class GuardedRunnable implements Runnable {
    public final int mode;
    public final AtomicBoolean cancelled;
    public final ResultCallback callback;
    public final Supplier2 block;

    public GuardedRunnable(AtomicBoolean atomicBoolean, ResultCallback resultCallback, Supplier2 supplier2, int mode) {
        this.mode = mode;
        this.cancelled = atomicBoolean;
        this.callback = resultCallback;
        this.block = supplier2;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        Supplier2 supplier2 = this.block;
        ResultCallback resultCallback = this.callback;
        AtomicBoolean atomicBoolean = this.cancelled;
        switch (mode) {
            case 0:
                // The flag is read once, before the work starts, so setting it later does not stop
                // a call already in progress.
                if (!atomicBoolean.get()) {
                    try {
                        resultCallback.onResult(supplier2.invoke());
                    } catch (Throwable th) {
                        // Because onResult sits inside the try, an exception it throws also
                        // arrives here, so one run can reach both onResult and onError.
                        resultCallback.onError(th);
                    }
                }
                return;
            default:
                if (!atomicBoolean.get()) {
                    try {
                        resultCallback.onResult(supplier2.invoke());
                    } catch (Throwable th2) {
                        resultCallback.onError(th2);
                    }
                }
                return;
        }
    }
}
