/*
 * Tracks a numeric phase and layout coordinates and routes hit tests on a layout result to a
 * pointer listener. processHits hands the result to dispatchFocus as soon as any hit requests
 * focus. Otherwise it hit-tests through a HitCallback and, in phase 2, may reset focus on every
 * hit and set the hit state's consumed flag. dispatchFocus hit-tests only in phase 2 and then
 * moves to phase 3. layoutCoordinates must be set before either method needs it, or
 * CoroutineErrors.fail is called.
 */
package unnamed;

import java.util.List;

public final class LayoutTracker {
    public LayoutResult lastResult;

    public final PointerInputListener pointerListener;

    public boolean isAttached;

    public int phase;

    public LayoutCoordinates layoutCoordinates;

    public final void dispatchFocus(LayoutResult result) {
        // Outside phase 2 no hit test runs, but the phase still becomes 3.
        if (this.phase == 2) {
            LayoutCoordinates coordinates = this.layoutCoordinates;
            if (coordinates == null) {
                CoroutineErrors.fail("layoutCoordinates not set");
                return;
            }

            PointerCallback dispatch = new PointerCallback(this.pointerListener, (byte) 0);

            // Hit-tests from local position 0 with the final argument true, unlike the false
            // passed in processHits.
            PictureInPictureSupport.hitTest(result, coordinates.localPosition(0L), dispatch, true);
        }

        this.phase = 3;
    }

    public final void processHits(LayoutResult result, boolean resetFocus) {
        List hits = result.hits;
        int size = hits.size();
        for (int i = 0; i < size; i++) {
            // The first focus-requesting hit sends the whole result to dispatchFocus and ends
            // processing here.
            if (((HitEntry) hits.get(i)).isFocusRequested()) {
                this.dispatchFocus(result);
                return;
            }
        }

        LayoutCoordinates coordinates = this.layoutCoordinates;
        if (coordinates == null) {
            CoroutineErrors.fail("layoutCoordinates not set");
            return;
        }

        PointerInputListener listener = this.pointerListener;
        HitCallback callback = new HitCallback(this, listener, (byte) 9);
        PictureInPictureSupport.hitTest(result, coordinates.localPosition(0L), callback, false);
        // Only in phase 2 are hits reset and the consumed flag written.
        if (this.phase == 2) {
            if (resetFocus) {
                int count = hits.size();
                for (int i = 0; i < count; i++) {
                    ((HitEntry) hits.get(i)).resetFocus();
                }
            }

            HitState hitState = result.hitState;
            if (hitState != null) {
                // consumed is set to the inverse of the listener's flag after the hit test.
                hitState.consumed = !listener.consumed;
            }
        }
    }

    public LayoutTracker(PointerInputListener listener) {
        pointerListener = listener;
        // Phase starts at 1, so on a fresh tracker dispatchFocus only advances the phase to 3.
        phase = 1;
    }
}
