/*
 * Drives a drag of the text cursor handle on a shared TextSelectionController; every piece of drag
 * state lives on that owner. onDelta records the handle's start point in layout coordinates,
 * zeroes the running distance, marks the Cursor handle as dragged and hides the toolbar. Each
 * onScroll adds its delta to the running distance, maps the resulting point to an offset in the
 * original text and moves a collapsed selection there. onStop and onReset clear the drag state, so
 * onDelta must run before any onScroll for the start point and distance to be valid.
 */
package unnamed;

public final class CursorTickListener implements FlowHolder {
    public final TextSelectionController owner;

    public CursorTickListener(TextSelectionController controller) {
        this.owner = controller;
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onScroll(long j) {
        // The delta is added to a running total, so the position below is always rebuilt from the
        // drag start rather than from the previous event.
        this.owner.dragTotalDistance = PointerOffset.plus(this.owner.dragTotalDistance, j);
        LayoutState layoutState = this.owner.layoutState;
        if (layoutState != null) {
            LayoutResult layoutResult = layoutState.layoutResult();
            if (layoutResult != null) {
                long dragPosition = PointerOffset.plus(this.owner.dragBeginPosition, this.owner.dragTotalDistance);
                this.owner.setCurrentDragPosition(new PointerOffset(dragPosition));
                // The layout offset is passed through offsetMapping.toOriginal, so the selection
                // is set in the original text's coordinates, not those of the displayed layout.
                int offset = this.owner.offsetMapping.toOriginal(layoutResult.offsetAt(this.owner.dragPosition().packedValue, true));
                // Equal start and end give a collapsed cursor, for example offset 7 becomes the
                // range 7..7.
                long range = RangeUtils.rangeOf(offset, offset);
                // If the offset has not changed, nothing happens: no haptic pulse and no value
                // change while the pointer stays within one character.
                if (!SelectionRange.sameRange(range, this.owner.textValue().selection)) {
                    LayoutState layoutState2 = this.owner.layoutState;
                    // Feedback fires when there is no layout state or when its focus state reads
                    // true.
                    if (layoutState2 == null || ((Boolean) ((ObservableState) layoutState2.focusState).getValue()).booleanValue()) {
                        FeedbackProvider feedback = this.owner.hapticFeedback;
                        if (feedback != null) {
                            ((DefaultFeedback) feedback).perform(9);
                        }
                    }
                    // Only the selection is replaced, the text is kept, and previousSelection is
                    // then updated to match.
                    this.owner.onValueChange.invoke(TextSelectionController.createValue(this.owner.textValue().text, range));
                    this.owner.previousSelection = new SelectionRange(range);
                }
            }
        }
    }

    @Override
    public final void onReset() {
        this.owner.setDraggingHandle(null);
        this.owner.setCurrentDragPosition(null);
    }

    @Override
    public final void onCancel() {
    }

    @Override
    public final void onStop() {
        // This is the same cleanup as onReset, so a finished drag and a reset drag leave the
        // controller in the same state.
        this.owner.setDraggingHandle(null);
        this.owner.setCurrentDragPosition(null);
    }

    @Override
    public final void onDelta(long j, CoroutineError coroutineError) {
        long handlePosition = PositionUtils.normalize(this.owner.handlePosition(true));
        LayoutState layoutState = this.owner.layoutState;
        if (layoutState != null) {
            LayoutResult layoutResult = layoutState.layoutResult();
            if (layoutResult != null) {
                TextSelectionController controller = this.owner;
                // The normalized handle position is converted into the layout's local coordinates,
                // which is the space onScroll adds deltas in.
                controller.dragBeginPosition = layoutResult.toLocalPosition(handlePosition);
                this.owner.setCurrentDragPosition(new PointerOffset(this.owner.dragBeginPosition));
                // The total is zeroed so that the first onScroll measures its movement from the
                // handle itself.
                this.owner.dragTotalDistance = 0;
                this.owner.setDraggingHandle(DragHandle.Cursor);
                this.owner.setToolbarVisible(false);
            }
        }
    }
}
