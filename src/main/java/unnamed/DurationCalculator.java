/*
 * Computes a long duration from two long inputs, a density and a layout direction.
 */
package unnamed;

import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

public interface DurationCalculator {
    long computeDuration(long j, long j2, Density unitScope, LayoutDirection layoutDirection);
}
