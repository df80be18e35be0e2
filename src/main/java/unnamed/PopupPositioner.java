package unnamed;

import androidx.compose.ui.unit.IntRect;
import androidx.compose.ui.unit.LayoutDirection;

/**
 * Places a popup: from two packed int pairs (x in the high 32 bits), the anchor bounds and the
 * layout direction, returns the packed position (FlexibleWrapper).
 */
public interface PopupPositioner {
    long computeDuration(long j, long j2, IntRect bounds, LayoutDirection layoutDirection);

    /**
     * Where a popup of popupLength starts on one axis of a window of windowLength, opened at
     * position: after the position when it fits there, else before it, else against the window
     * edges. closeAffinity false (right-to-left) mirrors which side is tried first.
     */
    static int alignWithin(int position, int popupLength, int windowLength, boolean closeAffinity) {
        if (popupLength >= windowLength) {
            return closeAffinity ? 0 : windowLength - popupLength;
        }
        boolean fitsAfter = closeAffinity ? windowLength - popupLength > position : popupLength <= position;
        if (fitsAfter) {
            return closeAffinity ? position : position - popupLength;
        }
        boolean fitsBefore = closeAffinity ? popupLength <= position : windowLength - popupLength > position;
        if (fitsBefore) {
            return closeAffinity ? position - popupLength : position;
        }
        return closeAffinity ? windowLength - popupLength : 0;
    }
}
