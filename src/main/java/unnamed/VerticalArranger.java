package unnamed;

import androidx.compose.ui.unit.Density;

/**
 * Places items one under the other: writes each item's start into outPositions.
 */
public interface VerticalArranger {
    void placeLtr(int totalSize, Density density, int[] sizes, int[] outPositions);
}
