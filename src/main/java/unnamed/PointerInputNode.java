/*
 * Feeds batches of pointer changes to suspended handler coroutines. awaitPointerEvents registers a
 * handler in pendingHandlers, and each onPointerEvent copies those handlers into hitTestHandlers,
 * resumes the ones waiting for that pass with the event, and then empties hitTestHandlers. A
 * coroutine job is launched lazily on the first event and cancelled on reset, cancel or stop,
 * after which the next event launches a new one. While changes are still pressed,
 * flushPendingChanges sends a released copy of the last kept batch through three passes.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;

public final class PointerInputNode
extends NodeBase
implements CoroutineContextHolder,
PointerScope,
DensityOwner {
    public Object key1;
    public Object key2;
    public PointerInputEventHandler pointerInputHandler;
    public CoroutineJob pointerInputJob;
    /**
     * Holds the latest batch seen on the Initial pass, or the released copy built by
     * flushPendingChanges. It starts as the shared empty event.
     */
    public PointerEventBatch currentChanges;
    public final ItemHolder pendingHandlers;
    public final ItemHolder handlerLock;
    public final ItemHolder hitTestHandlers;
    /**
     * Holds the long argument from the last onPointerEvent call.
     */
    public long lastUpdateTime;
    /**
     * Holds the last batch that still had an unreleased change, or null when every change in it
     * was released.
     */
    public PointerEventBatch pendingChanges;

    public PointerInputNode(Object key1, Object key2, PointerInputEventHandler handler) {
        this.key1 = key1;
        this.key2 = key2;
        this.pointerInputHandler = handler;
        this.currentChanges = PointerInputDefaults.EMPTY_EVENT;
        this.pendingHandlers = new ItemHolder(new HandlerCoroutine[16]);
        // The lock is the pending list itself, so registering handlers and copying them during
        // dispatch are serialised on one monitor.
        this.handlerLock = this.pendingHandlers;
        this.hitTestHandlers = new ItemHolder(new HandlerCoroutine[16]);
        this.lastUpdateTime = 0L;
    }

    /**
     * Creates a cancellable continuation, adds a handler wrapping it to the pending list and
     * starts that handler running binaryFunction, all under the lock, so a concurrent dispatch
     * sees the handler either not at all or already started. An action built from the handler is
     * registered to run if the continuation is cancelled.
     */
    public final Object awaitPointerEvents(BinaryFunction binaryFunction, SuspendContinuation continuation) {
        Continuation2 continuation2 = new Continuation2(1, AppInfoLauncher.intercept(continuation));
        continuation2.initCancellability();
        HandlerCoroutine handlerCoroutine = new HandlerCoroutine(this, continuation2);
        synchronized (this.handlerLock) {
            this.pendingHandlers.add(handlerCoroutine);
            new SafeResumption(AppInfoLauncher.intercept(AppInfoLauncher.createCoroutine(handlerCoroutine, handlerCoroutine, binaryFunction)), CoroutineState.COROUTINE_SUSPENDED).resumeWith(Unit.INSTANCE);
        }
        continuation2.invokeOnCancellation(new ActionDispatcher(handlerCoroutine, (byte) 12));
        return continuation2.getResult();
    }

    @Override
    public final void onPointerReset() {
        this.cancelPointerInputJob();
    }

    public final void dispatchChanges(PointerEventBatch event, EventPass pass) {
        // Handlers are copied, not moved: pendingHandlers keeps its entries, so every registered
        // handler is added to hitTestHandlers again on each dispatch.
        synchronized (this.handlerLock) {
            ItemHolder handlers = this.hitTestHandlers;
            ItemHolder pending = this.pendingHandlers;
            handlers.addAll(handlers.size, pending);
        }
        try {
            int ordinal = pass.ordinal();
            // Ordinal 1 walks the handlers backwards and returns; ordinals 0 and 2 skip to the
            // forward walk below; any other value throws.
            if (ordinal != 0) {
                if (ordinal == 1) {
                    // The main pass visits the handlers from last to first.
                    ItemHolder handlers = this.hitTestHandlers;
                    int index = handlers.size - 1;
                    Object[] content = handlers.content;
                    // Skips the walk if the size exceeds the backing array. With no handlers the
                    // index is -1 and the loop does not run.
                    if (index < content.length) {
                        for (; index >= 0; index--) {
                            HandlerCoroutine handlerCoroutine = (HandlerCoroutine) content[index];
                            if (pass == handlerCoroutine.awaitedPass) {
                                Continuation2 waiting = handlerCoroutine.continuation;
                                if (waiting != null) {
                                    // Clearing the continuation before resuming means each stored
                                    // continuation is resumed at most once, even if the same
                                    // handler appears more than once in the list.
                                    handlerCoroutine.continuation = null;
                                    waiting.resumeWith(event);
                                }
                            }
                        }
                    }
                    return;
                }
                if (ordinal != 2) {
                    throw new UnmatchedCaseException((byte) 5);
                }
            }
            // Used for ordinals 0 and 2, visiting handlers from first to last.
            ItemHolder handlers = this.hitTestHandlers;
            Object[] content = handlers.content;
            int size = handlers.size;
            for (int index = 0; index < size; index++) {
                HandlerCoroutine handlerCoroutine = (HandlerCoroutine) content[index];
                if (pass == handlerCoroutine.awaitedPass) {
                    Continuation2 waiting = handlerCoroutine.continuation;
                    if (waiting != null) {
                        handlerCoroutine.continuation = null;
                        waiting.resumeWith(event);
                    }
                }
            }
        }
        finally {
            // Runs even when a resume throws, so hitTestHandlers never carries entries into the
            // next dispatch.
            this.hitTestHandlers.clear();
        }
    }

    @Override
    public final void onPointerCancel() {
        this.cancelPointerInputJob();
    }

    @Override
    public final void onPointerStop() {
        this.cancelPointerInputJob();
    }

    @Override
    public final void onPointerEvent(PointerEventBatch event, EventPass pass, long l) {
        // Recorded on every pass, not only the Initial one.
        this.lastUpdateTime = l;
        if (pass == EventPass.Initial) {
            this.currentChanges = event;
        }
        if (this.pointerInputJob == null) {
            // Launched only when no job is running; cancelPointerInputJob nulls the field so that
            // a later event starts a fresh job.
            this.pointerInputJob = GeneratedBase.launchJob(this.getCoroutineScope(), null, 4, new SuspendBlock(this, null, (byte) 5), 1);
        }
        this.dispatchChanges(event, pass);
        // The event is kept only while some pointer has not been released.
        List changes = event.changes;
        int size = changes.size();
        int index = 0;
        // Example: for a batch whose changes are released then pressed, the loop stops at index 1
        // and the batch is kept. If both are released, the loop runs to the end and null is
        // stored.
        while (true) {
            if (index >= size) {
                event = null;
                break;
            }
            if (!AesGcmSivUtil.isReleased((InputChange) changes.get(index))) break;
            ++index;
        }
        this.pendingChanges = event;
    }

    @Override
    public final void flushPendingChanges() {
        PointerEventBatch pending = this.pendingChanges;
        if (pending == null) return;
        List changes = pending.changes;
        int size = changes.size();
        int index = 0;
        // Acts only if at least one change is pressed; otherwise pendingChanges is left as it is.
        for (int i = 0; i < size; i++) {
            if (((InputChange) changes.get(i)).pressed) {
                // Replaces every change with a released copy and sends it through all passes.
                ArrayList released = new ArrayList(changes.size());
                int count = changes.size();
                for (; index < count; index++) {
                    InputChange change = (InputChange) changes.get(index);
                    InputChange releasedChange = new InputChange(change.id, change.uptime, change.position, false, change.pressure, change.uptime, change.position, change.pressed, change.pressed, change.type, 0L, 1.0f, 0L);
                    released.add(releasedChange);
                }
                PointerEventBatch cancelEvent = new PointerEventBatch(released, null);
                this.currentChanges = cancelEvent;
                // The copy goes through Initial, Main and Final in order, so handlers waiting on
                // any of those passes are resumed.
                this.dispatchChanges(cancelEvent, EventPass.Initial);
                this.dispatchChanges(cancelEvent, EventPass.Main);
                this.dispatchChanges(cancelEvent, EventPass.Final);
                // Cleared so that a second flush finds nothing to send.
                this.pendingChanges = null;
                return;
            }
        }
    }

    @Override
    public final float getDensity() {
        // Both metrics are read from the owner node's density on each call rather than cached.
        return GeneratedBase.requireOwnerNode(this).density.getDensity();
    }

    @Override
    public final float getFontScale() {
        return GeneratedBase.requireOwnerNode(this).density.getFontScale();
    }

    public final void cancelPointerInputJob() {
        CoroutineJob job = this.pointerInputJob;
        if (job == null) return;
        // Cancels the job with a reset exception and clears the field, so a call made when no job
        // exists does nothing.
        job.cancel(new ResetCancellationException("Pointer input was reset", (byte) 1));
        this.pointerInputJob = null;
    }
}
