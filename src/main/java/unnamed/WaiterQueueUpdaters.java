/*
 * Implements the BooleanChecks atomic hooks with five AtomicReferenceFieldUpdater instances
 * supplied by the caller: a waiter's thread and next link, and a future's head, tail and state.
 * Compare-and-swap calls go through ActivityHelper.compareAndSwap and return its success flag.
 * Thread and next links are written with lazySet, an ordered write that other threads may not see
 * at once.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class WaiterQueueUpdaters extends BooleanChecks {
    public final AtomicReferenceFieldUpdater threadUpdater;
    public final AtomicReferenceFieldUpdater nextUpdater;
    public final AtomicReferenceFieldUpdater headUpdater;
    public final AtomicReferenceFieldUpdater tailUpdater;
    public final AtomicReferenceFieldUpdater stateUpdater;

    public WaiterQueueUpdaters(AtomicReferenceFieldUpdater threadUpdater, AtomicReferenceFieldUpdater nextUpdater, AtomicReferenceFieldUpdater headUpdater, AtomicReferenceFieldUpdater tailUpdater, AtomicReferenceFieldUpdater stateUpdater) {
        super((byte) 23);
        this.threadUpdater = threadUpdater;
        this.nextUpdater = nextUpdater;
        this.headUpdater = headUpdater;
        this.tailUpdater = tailUpdater;
        this.stateUpdater = stateUpdater;
    }

    @Override
    public final boolean casHead(FutureState future, WaiterNode expect, WaiterNode update) {
        return ActivityHelper.compareAndSwap(this.headUpdater, future, expect, update);
    }

    @Override
    public final void lazySetThread(WaiterNode waiter, Thread thread) {
        this.threadUpdater.lazySet(waiter, thread);
    }

    /**
     * The tail updater swaps ListenerNode values rather than WaiterNode values, so head and tail
     * hold different node types.
     */
    @Override
    public final boolean casTail(FutureState future, ListenerNode expect, ListenerNode update) {
        return ActivityHelper.compareAndSwap(this.tailUpdater, future, expect, update);
    }

    @Override
    public final void lazySetNext(WaiterNode waiter, WaiterNode next) {
        this.nextUpdater.lazySet(waiter, next);
    }

    @Override
    public final boolean casState(FutureState future, Object expect, Object update) {
        return ActivityHelper.compareAndSwap(this.stateUpdater, future, expect, update);
    }
}
