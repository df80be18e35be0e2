/*
 * Supplies atomic field operations on future and waiter objects through reflective field updaters.
 * It offers compare-and-set on the state, result and waiter-list head of an AbstractFuture, and
 * get-and-set swaps that install a fixed marker value and return what was there. It also does lazy
 * ordered writes of a waiter's thread and next link.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class AtomicHelper extends AdSizeFactory {
    /**
     * Each updater is built once when the class initializes. newUpdater throws at that point if
     * the named field is absent, not volatile, or not of the given type, so a mismatch fails class
     * loading rather than a later call.
     */
    public static final AtomicReferenceFieldUpdater nextUpdater = AtomicReferenceFieldUpdater.newUpdater(Waiter.class, Waiter.class, "\u7061");
    public static final AtomicReferenceFieldUpdater headUpdater = AtomicReferenceFieldUpdater.newUpdater(AbstractFuture.class, Waiter.class, "\u882f");
    public static final AtomicReferenceFieldUpdater stateUpdater = AtomicReferenceFieldUpdater.newUpdater(AbstractFuture.class, FutureState.class, "\u30ae");
    public static final AtomicReferenceFieldUpdater threadUpdater = AtomicReferenceFieldUpdater.newUpdater(Waiter.class, Thread.class, "\u9a4e");
    public static final AtomicReferenceFieldUpdater resultUpdater = AtomicReferenceFieldUpdater.newUpdater(AbstractFuture.class, Object.class, "\u9de8");

    @Override
    public final FutureState getAndSetState(FutureRef ref) {
        // Swaps in FutureState.UNSET and returns the previous state, so whichever caller performs
        // the swap receives the old state.
        return (FutureState) stateUpdater.getAndSet(ref, FutureState.UNSET);
    }

    @Override
    public final boolean casState(FutureRef ref, FutureState expect, FutureState update) {
        // Delegates to UiUtils.compareAndSetField with the state updater and returns its boolean
        // result; casResult and casHead follow the same pattern with their own updaters.
        return UiUtils.compareAndSetField(stateUpdater, ref, expect, update);
    }

    @Override
    public final void lazySetThread(Waiter waiter, Thread thread) {
        // lazySet is an ordered store that other threads may see later than a plain volatile write
        // would allow; it costs less than a full fence.
        threadUpdater.lazySet(waiter, thread);
    }

    @Override
    public final boolean casResult(AbstractFuture future, Object expect, Object update) {
        return UiUtils.compareAndSetField(resultUpdater, future, expect, update);
    }

    @Override
    public final Waiter getAndSetHead(FutureRef ref) {
        // Replaces the head with Waiter.SENTINEL and returns the old head, handing the caller the
        // whole previous waiter chain in one step.
        return (Waiter) headUpdater.getAndSet(ref, Waiter.SENTINEL);
    }

    @Override
    public final boolean casHead(AbstractFuture future, Waiter expect, Waiter update) {
        return UiUtils.compareAndSetField(headUpdater, future, expect, update);
    }

    @Override
    public final void lazySetNext(Waiter waiter, Waiter next) {
        nextUpdater.lazySet(waiter, next);
    }
}
