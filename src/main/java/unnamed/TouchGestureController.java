/*
 * Tracks two parallel press gestures, pointer touches and swipe changes, each with its own held
 * change, jobs, last release time and flags. A down followed by a release becomes onPointerEnd and
 * possibly dismiss() on the PressableView base. The Main pass starts, finishes or resets a
 * gesture, and the Final pass resets it when another change was consumed. resetState, finishHold
 * and finishSwipe share the work of clearing a gesture's state and cancelling its jobs. Key
 * presses keep jobs in long-keyed maps, and cancelAllPending cancels and empties these maps on
 * hover exit or pause.
 */
package unnamed;

import android.view.KeyEvent;
import kotlinx.coroutines.Job;

public final class TouchGestureController extends PressableView {

    /**
     * Job tied to the touch gesture; this class only cancels and clears it, on reset or finish.
     */
    public Job pendingHoldTask;

    /**
     * If this job is still active at a new down, that down is checked against the double-tap
     * timeout; finishHold leaves it running.
     */
    public Job pendingRelease;

    /**
     * The down change that started the current touch gesture, or null when none is held;
     * onPointerEvent branches on this first.
     */
    public PointerChange heldTouch;

    /**
     * Time of the last finished touch gesture, or -1 before any; the next down's time is compared
     * with it.
     */
    public long touchDownTime = -1L;

    public boolean longPressMode;

    public boolean holdTriggered;

    /**
     * Set when a down came too soon after the previous release; finishHold then skips onPointerEnd
     * and dismiss.
     */
    public boolean pendingCancel;

    /**
     * The fields from here to swipeBlocked mirror the touch fields for swipe changes, and
     * resetState(true) and finishSwipe clear them.
     */
    public Job pendingSwipeTask;

    public Job pendingSwipeRelease;

    public SwipeChange heldSwipe;

    public boolean swipeTriggered;

    public boolean awaitingPointer;

    public long swipeDownTime = -1L;

    public boolean swipeBlocked;

    /**
     * Per-key jobs keyed by KeyEventUtil.keyOf; onBackKey removes one entry, and cancelAllPending
     * cancels and clears them all.
     */
    public final LongKeyMap pendingKeyTasks = LongKeyMaps.create();

    public final LongKeyMap pendingKeyHandlers = LongKeyMaps.create();

    public TouchGestureController(
            ClickHandler providerScope, InteractionEmitter eventEngine) {
        super(eventEngine, null, false, true, null, null, providerScope);
    }

    /**
     * Hover exit and pause both cancel and clear the key jobs; gesture state is left as it is.
     */
    @Override
    public final void onHoverExit() {
        cancelAllPending();
    }

    @Override
    public final void onPause() {
        cancelAllPending();
    }

    @Override
    public final void onBackKey(KeyEvent event) {
        long eventCode = KeyEventUtil.keyOf(event);
        Object existing = pendingKeyTasks.get(eventCode);
        // dismiss() runs unless a task was stored for the key and was no longer active. An active
        // stored task is cancelled first, and any stored entry is removed.
        boolean wasPending = false;
        if (existing != null) {
            Job task = (Job) pendingKeyTasks.get(eventCode);
            if (task != null) {
                if (task.isActive()) { task.cancel(null); }
                else { wasPending = true; }
            }
            pendingKeyTasks.remove(eventCode);
        }
        if (!wasPending) { dismiss(); }
    }

    @Override
    public final boolean onHandleKey(KeyEvent event) {
        long eventCode = KeyEventUtil.keyOf(event);
        KeyPressState handler = (KeyPressState) pendingKeyHandlers.get(eventCode);
        return false;
    }

    /**
     * Clears one gesture's held change, jobs, flags and time, then passes the same flag to
     * releasePress in either branch.
     */
    public final void resetState(boolean isSwipe) {
        if (isSwipe) {
            heldSwipe = null;
            if (pendingSwipeTask != null) pendingSwipeTask.cancel(null);
            pendingSwipeTask = null;
            if (pendingSwipeRelease != null) pendingSwipeRelease.cancel(null);
            pendingSwipeRelease = null; swipeTriggered = false;
            awaitingPointer = false; swipeDownTime = -1L; swipeBlocked = false;
        } else {
            heldTouch = null;
            if (pendingHoldTask != null) pendingHoldTask.cancel(null);
            pendingHoldTask = null;
            if (pendingRelease != null) pendingRelease.cancel(null);
            pendingRelease = null; holdTriggered = false;
            longPressMode = false; touchDownTime = -1L; pendingCancel = false;
        }
        releasePress(isSwipe);
    }

    public final void cancelAllPending() {
        // Walks the map's slot groups (eight control bytes per long) and visits every occupied slot.
        LongKeyMap keyTasks = pendingKeyTasks;
        Object[] taskValues = keyTasks.values;
        long[] taskMetadata = keyTasks.metadata;
        // Groups are scanned up to index length - 2; for example, metadata of length 3 gives
        // groups 0 and 1.
        int lastTaskGroup = taskMetadata.length - 2;
        if (lastTaskGroup >= 0) {
            int group = 0;
            while (true) {
                long slots = taskMetadata[group];
                if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                    // Scans 8 slots in every group before the last and 7 in the last. For group 0
                    // with last 1, ~(-1) >>> 31 is 0; for group 1, ~0 >>> 31 is 1.
                    int slotCount = 8 - (~(group - lastTaskGroup) >>> 31);
                    for (int slot = 0; slot < slotCount; slot++) {
                        // A low control byte below 128 counts as occupied. Its value sits at group
                        // * 8 + slot, so group 1, slot 2 is index 10.
                        if ((slots & 0xffL) < 128L) {
                            ((Job) taskValues[(group << 3) + slot]).cancel(null);
                        }
                        // Moves the next slot's control byte into the low position.
                        slots >>= 8;
                    }
                    if (slotCount != 8) {
                        break;
                    }
                }
                if (group == lastTaskGroup) {
                    break;
                }
                group++;
            }
        }
        // Entries are dropped only after every stored job has been cancelled.
        keyTasks.clear();
        // The handler map is walked with the same group layout as the task map.
        LongKeyMap keyHandlers = pendingKeyHandlers;
        Object[] handlerValues = keyHandlers.values;
        long[] handlerMetadata = keyHandlers.metadata;
        int lastHandlerGroup = handlerMetadata.length - 2;
        if (lastHandlerGroup >= 0) {
            int group = 0;
            while (true) {
                long slots = handlerMetadata[group];
                if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                    int slotCount = 8 - (~(group - lastHandlerGroup) >>> 31);
                    for (int slot = 0; slot < slotCount; slot++) {
                        if ((slots & 0xffL) < 128L) {
                            ((KeyPressState) handlerValues[(group << 3) + slot]).getClass();
                            throw null;
                        }
                        slots >>= 8;
                    }
                    if (slotCount != 8) {
                        break;
                    }
                }
                if (group == lastHandlerGroup) {
                    break;
                }
                group++;
            }
        }
        keyHandlers.clear();
    }

    /**
     * Ends the touch gesture at a release. When interactive and not flagged by pendingCancel, it
     * reports the end position and records the time for the next double-tap check. dismiss()
     * follows only when neither longPressMode nor holdTriggered is set. Unlike pendingHoldTask,
     * pendingRelease is kept, so the next down can still see it.
     */
    public final void finishHold(long eventTimeMillis, PointerChange data) {
        if (interactive && !pendingCancel) {
            onPointerEnd(data.position, false);
            touchDownTime = eventTimeMillis;
            if (!longPressMode && !holdTriggered) dismiss();
        }
        heldTouch = null; pendingCancel = false; holdTriggered = false;
        if (pendingHoldTask != null) pendingHoldTask.cancel(null);
        pendingHoldTask = null; longPressMode = false;
    }

    @Override
    public final void onPointerEvent(TouchEvent event, EventPass pass, long timestamp) {
        // The base class sees every pass before the gesture handling here.
        super.onPointerEvent(event, pass, timestamp);
        if (pass == EventPass.Main) {
            if (heldTouch != null) {
                int type = event.type;
                // In long-press mode, every change is consumed until all of them report up; only
                // then does the first change finish the hold.
                if (longPressMode) {
                    for (PointerChange pointer : event.changes) {
                        if (!AesGcmSivUtil.changedToUp(pointer)) {
                            for (PointerChange pointer2 : event.changes) pointer2.consume();
                            return;
                        }
                    }
                    PointerChange first = event.changes.get(0);
                    first.consume();
                    finishHold(first.uptimeMillis, heldTouch);
                    return;
                }
                // While any change is not yet up, the gesture is dropped if some change is
                // consumed or out of bounds; otherwise it keeps waiting.
                for (PointerChange pointer : event.changes) {
                    if (!AesGcmSivUtil.changedToUpIgnoreConsumed(pointer)) {
                        long touchSlopMs = clampOffset(timestamp);
                        for (PointerChange pointer2 : event.changes) {
                            if (pointer2.isConsumed() || AesGcmSivUtil.isOutOfBounds(pointer2, timestamp, touchSlopMs)) {
                                resetState(false);
                                return;
                            }
                        }
                        return;
                    }
                }
                // Every change is up, so the first one ends the hold at its time.
                PointerChange first = event.changes.get(0);
                first.consume();
                finishHold(first.uptimeMillis, heldTouch);
                return;
            }
            if (TouchEvents.isChangedToDown(event, true)) {
                PointerChange down = event.changes.get(0);
                down.consume();
                heldTouch = down;
                if (interactive) {
                    if (pendingRelease != null && pendingRelease.isActive()) {
                        // For example, with a previous release at 1000 ms, a new down at 1200 ms
                        // and a 300 ms timeout, 200 < 300 sets pendingCancel and returns without
                        // starting a press. A down at 1400 ms instead sets holdTriggered and
                        // cancels the pending job.
                        long clickGraceMs = ((ViewSettings) FormatUtils.currentValueOf(this, LocalGroup.VIEW_SETTINGS)).doubleTapTimeoutMillis();
                        long elapsedMs = down.uptimeMillis - touchDownTime;
                        if (elapsedMs < clickGraceMs) { pendingCancel = true; return; }
                        holdTriggered = true;
                        if (pendingRelease != null) pendingRelease.cancel(null);
                        pendingRelease = null;
                    }
                    longPressMode = false;
                    startPressAt(down);
                }
            }
        } else if (pass == EventPass.Final) {
            // On the Final pass, any consumed change other than the held down resets the touch
            // gesture.
            if (heldTouch != null && !longPressMode) {
                for (PointerChange pointer : event.changes) {
                    if (pointer.isConsumed() && pointer != heldTouch) { resetState(false); return; }
                }
            }
        }
    }

    @Override
    public final void onSwipeEvent(SwipeEvent event, EventPass pass) {
        ensureProvider();
        // The GestureInputNode is created and delegated to only once, while interactive, and is
        // kept in focusRequest so later events skip this step.
        if (interactive && focusRequest == null) {
            GestureInputNode req = new GestureInputNode(this);
            delegate(req); focusRequest = req;
        }
        if (pass == EventPass.Main) {
            if (heldSwipe == null) {
                for (SwipeChange dt : event.changes) {
                    // A change going from not pressed to pressed starts the swipe gesture, but the
                    // first change in the list is the one consumed and held.
                    if (!dt.previousPressed && dt.pressed) {
                        SwipeChange down = event.changes.get(0);
                        down.consumed = true; heldSwipe = down;
                        if (interactive) {
                            if (pendingSwipeRelease != null && pendingSwipeRelease.isActive()) {
                                long doubleTapTimeoutMs = ((ViewSettings) FormatUtils.currentValueOf(this, LocalGroup.VIEW_SETTINGS)).doubleTapTimeoutMillis();
                                // Same double-tap rule as the touch path, measured against
                                // swipeDownTime.
                                if (down.uptimeMillis - swipeDownTime < doubleTapTimeoutMs) { swipeBlocked = true; return; }
                                swipeTriggered = true;
                                if (pendingSwipeRelease != null) pendingSwipeRelease.cancel(null);
                                pendingSwipeRelease = null;
                            }
                            awaitingPointer = false;
                            startPointerPress(down);
                        }
                        return;
                    }
                }
                return;
            }
            // While awaitingPointer is set, all changes are consumed until each one goes from
            // pressed to released.
            if (awaitingPointer) {
                for (SwipeChange point : event.changes) {
                    if (!point.previousPressed || point.pressed) {
                        for (SwipeChange point2 : event.changes) point2.consumed = true;
                        return;
                    }
                }
                SwipeChange first = event.changes.get(0);
                first.consumed = true;
                finishSwipe(first.uptimeMillis, heldSwipe);
                return;
            }
            // A change that is still pressed, newly pressed or consumed means there is no clean
            // release yet. The swipe is reset if some change is consumed or lies more than
            // touchSlop from the held down position.
            for (SwipeChange pt : event.changes) {
                if (pt.consumed || !pt.previousPressed || pt.pressed) {
                    float touchSlop = ((ViewSettings) FormatUtils.currentValueOf(this, LocalGroup.VIEW_SETTINGS)).touchSlop();
                    for (SwipeChange pt2 : event.changes) {
                        boolean moved = Math.abs(Offsets.distance(Offsets.minus(pt2.position, heldSwipe.position))) > touchSlop;
                        if (pt2.consumed || moved) { resetState(true); return; }
                    }
                    return;
                }
            }
            // All changes are released, so the swipe finishes at the first change's time.
            SwipeChange first = event.changes.get(0);
            first.consumed = true;
            finishSwipe(first.uptimeMillis, heldSwipe);
        } else if (pass == EventPass.Final) {
            // On the Final pass, a consumed change other than the held swipe resets the swipe
            // gesture.
            if (heldSwipe != null && !awaitingPointer) {
                for (SwipeChange o : event.changes) {
                    if (o.consumed && o != heldSwipe) { resetState(true); return; }
                }
            }
        }
    }

    /**
     * Swipe counterpart of finishHold, gated on swipeBlocked, awaitingPointer and swipeTriggered;
     * pendingSwipeRelease likewise survives for the next down.
     */
    public final void finishSwipe(long eventTimeMillis, SwipeChange data) {
        if (interactive && !swipeBlocked) {
            onPointerEnd(data.position, true);
            swipeDownTime = eventTimeMillis;
            if (!awaitingPointer && !swipeTriggered) dismiss();
        }
        heldSwipe = null; swipeBlocked = false; swipeTriggered = false;
        if (pendingSwipeTask != null) pendingSwipeTask.cancel(null);
        pendingSwipeTask = null; awaitingPointer = false;
    }

    @Override
    public final void onPopulateExtra(SemanticsReceiver frame) {
    }

    /**
     * Resets only the swipe gesture.
     */
    @Override
    public final void onDismiss() { resetState(true); }

    /**
     * Emits a PressCancelEvent for the current selection only when both the emitter and the
     * selection exist. It then clears the selection and resets the touch gesture, not the swipe
     * one.
     */
    @Override
    public final void onCancel() {
        InteractionEmitter engine = state;
        if (engine != null && selection != null) {
            engine.tryEmit(new PressCancelEvent(selection));
        }
        selection = null;
        resetState(false);
    }

}
