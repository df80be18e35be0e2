package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

/** Where a spaced arrangement puts the room left over: at the start (offset 0). */
public final class DefaultSpec implements AlignmentSpec {
    @Override
    public int resolveOffset(int width, int containerWidth, LayoutDirection direction) {
        return 0;
    }
}
