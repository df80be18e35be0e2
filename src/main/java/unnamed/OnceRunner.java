/*
 * Coordinates a block started by the first of possibly many waiters, and acts as a coroutine
 * context element whose context operations go to shared helpers. handle suspends the caller on a
 * Completer, registers a Waiter in the shared OnceState under its data lock and bumps an atomic
 * counter; the caller whose bump makes the waiter count 1 runs the block. If the block throws, the
 * first failure is stored, every queued waiter is resumed with it, the queue is emptied and the
 * counter moves to a new generation. runOnce separately runs a pending continuation at most once
 * per instance and wakes threads waiting on its monitor.
 */
package unnamed;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;
import kotlin.coroutines.CoroutineContext;

public final class OnceRunner implements KeyedHandler {
    public final Supplier2 block;
    public final OnceState state;

    public OnceRunner(Supplier2 block) {
        this.block = block;
        this.state = new OnceState(1);
    }

    @Override
    public final Object fold(Object obj, SuspendFunction suspendFunction) {
        return suspendFunction.invoke(obj, this);
    }

    @Override
    public final CoroutineContextElement get(CoroutineKey key) {
        return ContextUtils.get(this, key);
    }

    @Override
    public final CoroutineContext minusKey(CoroutineKey key) {
        return ContextUtils.minusKey(this, key);
    }

    @Override
    public final CoroutineContext plus(CoroutineContext coroutineContext) {
        return SystemStorageUtils.combineContexts(this, coroutineContext);
    }

    @Override
    public final Object handle(Scope scope, ComposeContext2 composeContext2) {
        Object result;
        Completer completer = new Completer(1, CommonUtils2.getIntercepted(composeContext2));
        // init is called before the Completer is resumed or given a completion handler.
        completer.init();
        OnceState onceState = this.state;
        Supplier2 supplier2 = this.block;
        onceState.getClass();
        Waiter waiter = new Waiter();
        waiter.completion = completer;
        waiter.key = scope;
        boolean z = false;
        IntHolder intHolder = new IntHolder();
        // -1 means no generation was captured; it stays -1 when the call fails fast on a stored
        // failure.
        intHolder.value = -1;
        completion:
        {
            synchronized (onceState.data) {
                Throwable th = (Throwable) onceState.factory;
                // A failure stored by an earlier run makes every later caller fail at once,
                // without queueing or counting.
                if (th != null) {
                    Completer continuation = waiter.completion;
                    if (continuation != null) {
                        continuation.resumeWith(new FailureResult(th));
                    }
                    // The failure has already gone through the continuation, so the result is the
                    // suspension marker rather than a Resumer.
                    result = FieldInfo.COROUTINE_SUSPENDED;
                    break completion;
                }
                AtomicInteger atomicCounter = (AtomicCounter) onceState.holder;
                int i;
                int i2;
                do {
                    i = atomicCounter.get();
                    i2 = i + 1;
                } while (!atomicCounter.compareAndSet(i, i2));
                // the low 27 bits count waiters, the next 4 bits hold the generation
                z = (0x7ffffff & i2) == 1;
                // Example: a counter of 0x08000000 (generation 1, no waiters) becomes 0x08000001,
                // so the count is 1, this caller runs the block, and the captured generation is 1.
                intHolder.value = (i2 >>> 27) & 15;
                ((DataQueue) onceState.extra).add(waiter);
            }
            // The block runs outside the lock, so other waiters can queue while it executes; only
            // the caller that made the count 1 runs it.
            if (z) {
                try {
                    supplier2.invoke();
                } catch (Throwable th2) {
                    synchronized (onceState.data) {
                        // Only the first failure is recorded and broadcast; a later one is
                        // dropped.
                        if (((Throwable) onceState.factory) == null) {
                            onceState.factory = th2;
                            DataQueue dataQueue3 = (DataQueue) onceState.extra;
                            Object[] elements = dataQueue3.elements;
                            int count = dataQueue3.count;
                            for (int i3 = 0; i3 < count; i3++) {
                                Completer continuation2 = ((Waiter) elements[i3]).completion;
                                if (continuation2 != null) {
                                    continuation2.resumeWith(new FailureResult(th2));
                                }
                            }
                            DataQueue dataQueue4 = (DataQueue) onceState.extra;
                            // Nulls the used slots so the array no longer holds the waiters, then
                            // a count of 0 empties the queue.
                            Arrays.fill(dataQueue4.elements, 0, dataQueue4.count, (Object) null);
                            dataQueue4.count = 0;
                            AtomicInteger atomicCounter3 = (AtomicCounter) onceState.holder;
                            int i5;
                            // Resets the waiter count to 0 and advances the 4-bit generation,
                            // wrapping 15 to 0: 0x78000005 becomes 0.
                            do {
                                i5 = atomicCounter3.get();
                            } while (!atomicCounter3.compareAndSet(i5, ((((i5 >>> 27) & 15) + 1) & 15) << 27));
                        }
                    }
                }
            }
            // Every registered caller, including the runner after its block returns or throws,
            // gets a Resumer bound to its waiter, the state and the captured generation.
            result = new NameOptions(new Resumer(waiter, onceState, intHolder, 0));
        }
        completer.onCompletion(new CompletionHandler(5, result));
        return completer.getResult();
    }

    // The synchronized run-once form that was kept as a second class of this name.
    public Continuation2 pending;
    /**
     * True from the first runOnce until its work finishes or throws; notifyAll signals each change
     * back to false.
     */
    public boolean running;
    public boolean started;

    /**
     * started is set under the monitor, so any later call returns at once, even while the first is
     * still running. With no action the owner's animator is started and the fallback runs;
     * otherwise only the action runs. running is cleared and waiters are notified on success and
     * on failure, and a throwable is rethrown after that.
     */
    public final void runOnce() {
        Continuation2 continuation2;
        synchronized (this) {
            if (this.started) {
                return;
            }
            this.started = true;
            this.running = true;
            // pending is read under the lock but run outside it, so the work does not hold the
            // monitor.
            continuation2 = this.pending;
        }
        if (continuation2 != null) {
            try {
                Runnable runnable = (Runnable) continuation2.action;
                AnimatorHolder animatorHolder = (AnimatorHolder) continuation2.owner;
                Runnable runnable2 = (Runnable) continuation2.fallback;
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
