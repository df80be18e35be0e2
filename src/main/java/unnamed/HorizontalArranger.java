package unnamed;

import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

/**
 * Places items side by side in the layout direction: writes each item's start into outPositions.
 */
public interface HorizontalArranger {
    void placeByDirection(Density density, int totalSize, int[] sizes, LayoutDirection direction, int[] outPositions);
}
