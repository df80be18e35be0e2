/*
 * Implements the atomic operations its superclass declares by delegating each one to an
 * AtomicReferenceFieldUpdater injected at construction. The two lazySet calls write an OwnerCell's
 * thread and next links as ordered stores that become visible without a full barrier. The three
 * compare-and-swap calls go through AtomicHelperUtil.compareAndSwap on three reference fields of a
 * FutureBase. Each updater must be bound to the class and field type its method passes, or the
 * call fails at run time.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class AtomicUpdaterHelper extends ActivityLauncher {
    public final AtomicReferenceFieldUpdater threadUpdater;
    public final AtomicReferenceFieldUpdater nextUpdater;
    public final AtomicReferenceFieldUpdater casNextUpdater;
    public final AtomicReferenceFieldUpdater itemUpdater;
    public final AtomicReferenceFieldUpdater valueUpdater;

    /**
     * Arguments bind positionally as thread, next, casNext, item, value, so swapping two of them
     * makes the methods target the wrong fields.
     */
    public AtomicUpdaterHelper(AtomicReferenceFieldUpdater atomicReferenceFieldUpdater, AtomicReferenceFieldUpdater atomicReferenceFieldUpdater2, AtomicReferenceFieldUpdater atomicReferenceFieldUpdater3, AtomicReferenceFieldUpdater atomicReferenceFieldUpdater4, AtomicReferenceFieldUpdater atomicReferenceFieldUpdater5) {
        this.threadUpdater = atomicReferenceFieldUpdater;
        this.nextUpdater = atomicReferenceFieldUpdater2;
        this.casNextUpdater = atomicReferenceFieldUpdater3;
        this.itemUpdater = atomicReferenceFieldUpdater4;
        this.valueUpdater = atomicReferenceFieldUpdater5;
    }

    @Override
    public final void lazySetNext(OwnerCell owner, OwnerCell next) {
        this.nextUpdater.lazySet(owner, next);
    }

    @Override
    public final void lazySetThread(OwnerCell waiter, Thread newThread) {
        this.threadUpdater.lazySet(waiter, newThread);
    }

    @Override
    public final boolean casValue(FutureBase future, Object obj, Object obj2) {
        return AtomicHelperUtil.compareAndSwap(this.valueUpdater, future, obj, obj2);
    }

    @Override
    public final boolean casItem(FutureBase future, ListenerNode expect, ListenerNode update) {
        return AtomicHelperUtil.compareAndSwap(this.itemUpdater, future, expect, update);
    }

    @Override
    public final boolean casNext(FutureBase future, OwnerCell owner, OwnerCell next) {
        return AtomicHelperUtil.compareAndSwap(this.casNextUpdater, future, owner, next);
    }
}
