/*
 * Lets a job interrupt a thread that is waiting on it. The constructing thread is recorded; handle
 * interrupts it if called while the state is still waiting, and the waiter calls
 * completeAndDispose when its wait ends. A compare-and-set on the one state field lets only one of
 * the two win.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import kotlinx.coroutines.DisposableHandle;

public final class InterruptibleWaiter extends JobCompletionNode {

    // 0 = waiting, 1 = completed, 2 = interrupting, 3 = interrupted
    private volatile int _state$volatile;

    /**
     * Captured at construction, so the instance must be created on the thread that will wait.
     */
    public final Thread waiterThread = Thread.currentThread();
    public DisposableHandle disposableHandle;

    public static void throwIllegalState(int state) {
        throw new IllegalStateException(("Illegal state " + state).toString());
    }

    /**
     * Only the move from 0 to 2 interrupts; once the state is 1, 2 or 3 the method just returns,
     * so repeated calls interrupt at most once. State 3 is written after the interrupt.
     */
    @Override
    public final void handle(Throwable th) {
        int state;
        do {
            state = STATE_UPDATER.get(this);
            if (state != 0) {
                if (state != 1 && state != 2 && state != 3) {
                    throwIllegalState(state);
                    throw null;
                }
                return;
            }
        } while (!STATE_UPDATER.compareAndSet(this, state, 2));
        this.waiterThread.interrupt();
        STATE_UPDATER.set(this, 3);
    }

    /**
     * From 0 it moves to 1 and disposes the handle if one was set. At 2 it spins until handle
     * writes 3. At 3 it clears the pending interrupt with Thread.interrupted so the interrupt does
     * not reach later code. A second call after reaching 1 throws.
     */
    public final void completeAndDispose() {
        while (true) {
            int state = STATE_UPDATER.get(this);
            if (state != 0) {
                if (state != 2) {
                    if (state == 3) {
                        Thread.interrupted();
                        return;
                    }
                    throwIllegalState(state);
                    throw null;
                }
            } else if (STATE_UPDATER.compareAndSet(this, state, 1)) {
                DisposableHandle disposableHandle = this.disposableHandle;
                if (disposableHandle != null) {
                    disposableHandle.dispose();
                    return;
                }
                return;
            }
        }
    }

    @Override
    public final boolean isOnCancelling() {
        return true;
    }

    /**
     * Gives atomic access to _state$volatile; every read and write of the state goes through it.
     */
    public static final AtomicIntegerFieldUpdater STATE_UPDATER = AtomicIntegerFieldUpdater.newUpdater(InterruptibleWaiter.class, "_state$volatile");
}
