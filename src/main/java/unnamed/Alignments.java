package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

/** Horizontal alignments, and the setters of a TreeNode's properties as layouts emit them. */
public final class Alignments {
    /** Centres an item in its container. */
    public static final AlignmentSpec CENTER = (width, containerWidth, direction) -> Math.round((containerWidth - width) / 2.0f);

    /** Puts an item at the start edge: left in left-to-right layouts, right otherwise. */
    public static final AlignmentSpec START = (width, containerWidth, direction) -> direction == LayoutDirection.Ltr ? 0 : containerWidth - width;

    /** Centres an item vertically in its row. */
    public static final VerticalAlignmentSpec CENTER_VERTICAL = (height, containerHeight) -> Math.round((containerHeight - height) / 2.0f);

    public static final NodeSetter PAINTER_KEY = new NodeSetter((byte) 0);
    public static final NodeSetter CONTEXT_KEY = new NodeSetter((byte) 1);
    public static final NodeSetter HASH_KEY = new NodeSetter((byte) 2);
    public static final NodeSetter RENDERER_KEY = new NodeSetter((byte) 3);

    private Alignments() {
    }
}
