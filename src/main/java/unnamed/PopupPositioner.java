package unnamed;

import androidx.compose.ui.unit.IntRect;
import androidx.compose.ui.unit.LayoutDirection;

/**
 * Places a popup: from two packed int pairs (x in the high 32 bits), the anchor bounds and the
 * layout direction, returns the packed position (FlexibleWrapper).
 */
public interface PopupPositioner {
    long computeDuration(long j, long j2, IntRect bounds, LayoutDirection layoutDirection);
}
