package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

/** Places an item of a width inside a container width, for a layout direction. */
public interface AlignmentSpec {
    int resolveOffset(int width, int containerWidth, LayoutDirection direction);
}
