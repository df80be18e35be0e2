/*
 * Keeps a scroll position in Compose snapshot state and hands scrolling to a DeltaScrollState
 * whose DeltaCallback is bound to this instance. The scroll, raw-delta and in-progress calls all
 * forward to that object, while the canScroll queries read two derived states. The constructor
 * assigns firstVisibleItem before creating the callback and the checks that receive this, so they
 * never see that field unset.
 */
package unnamed;

import kotlin.Unit;

public final class DragScrollState implements ScrollController {
    public static final StateSaver DEFAULT_SPEC = new StateSaver(new StateSaveAction((byte) 1), new StateRestoreAction((byte) 22), (byte) 18, false);
    public float value;
    public final androidx.compose.runtime.State canScrollBackwardState;
    public final androidx.compose.runtime.State canScrollForwardState;
    public final androidx.compose.runtime.MutableIntState firstVisibleItem;
    public final androidx.compose.runtime.MutableState isAnimating = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
    public final androidx.compose.runtime.MutableIntState lastIndex = androidx.compose.runtime.SnapshotIntStateKt.mutableIntStateOf(Integer.MAX_VALUE);
    public final MutationLock mutex = new MutationLock();
    public final DeltaScrollState scrollLogic;
    public final androidx.compose.runtime.MutableIntState pendingIndex = androidx.compose.runtime.SnapshotIntStateKt.mutableIntStateOf(0);
    public final androidx.compose.runtime.MutableIntState previousIndex = androidx.compose.runtime.SnapshotIntStateKt.mutableIntStateOf(0);

    /**
     * The argument becomes the initial firstVisibleItem value.
     */
    public DragScrollState(int i) {
        this.firstVisibleItem = androidx.compose.runtime.SnapshotIntStateKt.mutableIntStateOf(i);
        DeltaCallback deltaCallback = new DeltaCallback(this, (byte) 11);
        this.scrollLogic = new DeltaScrollState(deltaCallback);
        // One ScrollBoundCheck type serves both directions, told apart by its byte argument: 0
        // backs canScrollBackwardState and 1 backs canScrollForwardState.
        ScrollBoundCheck backwardCheck = new ScrollBoundCheck(this, (byte) 0);
        this.canScrollBackwardState = androidx.compose.runtime.SnapshotStateKt.derivedStateOf(backwardCheck);
        ScrollBoundCheck forwardCheck = new ScrollBoundCheck(this, (byte) 1);
        this.canScrollForwardState = androidx.compose.runtime.SnapshotStateKt.derivedStateOf(forwardCheck);
    }

    @Override
    public final Object scroll(ScrollPriority scrollPriority, BinaryFunction block, Continuation2 $completion) {
        Object result = this.scrollLogic.scroll(scrollPriority, block, $completion);
        // Only the coroutine-suspended marker is passed through; any other completion value
        // becomes Unit, so callers see either suspension or Unit.
        return result == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }

    @Override
    public final float dispatchRawDelta(float delta) {
        return this.scrollLogic.dispatchRawDelta(delta);
    }

    @Override
    public final boolean isScrollInProgress() {
        return this.scrollLogic.isScrollInProgress();
    }

    @Override
    public final boolean canScrollForward() {
        // derivedStateOf recomputes only when snapshot state read by the check changes, and the
        // Boolean it holds is unboxed here.
        return ((Boolean) this.canScrollForwardState.getValue()).booleanValue();
    }

    @Override
    public final boolean canScrollBackward() {
        return ((Boolean) this.canScrollBackwardState.getValue()).booleanValue();
    }
}
