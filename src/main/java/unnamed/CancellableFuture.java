/*
 * Cancels only a future whose state is still null, by atomically swapping in CANCELLED and waking
 * waiters.
 */
package unnamed;

public final class CancellableFuture extends BaseFuture
{
    public final boolean tryCancel(final Object o) {
        if (BaseFuture.updater.compareAndSet(this, null, BaseFuture.CANCELLED)) {
            BaseFuture.notifyWaiters(this);
            return true;
        }
        return false;
    }
}
