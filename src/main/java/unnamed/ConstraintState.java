package unnamed;

/**
 * A widget laid out by constraints: its anchors, its sizing on both axes (index 0 horizontal, 1
 * vertical), its minimum size, baseline and visibility, and the position and size resolved for it
 * on each axis (mode -1 while unresolved).
 */
public class ConstraintState {
    public final AnchorSide anchorStart = new AnchorSide();
    public final AnchorSide anchorVertical = new AnchorSide();
    public final AnchorSide anchorEnd = new AnchorSide();
    public final AnchorSide anchorBottom = new AnchorSide();
    public final AnchorSide anchorTop = new AnchorSide();
    public final DimensionType[] dimensions = { DimensionType.FIXED, DimensionType.FIXED };
    public int horizontalMode = -1;
    public int verticalMode = -1;
    public int horizontalStart;
    public int horizontalSize;
    public int verticalStart;
    public int verticalSize;
    public int minWidth;
    public int minHeight;
    public int baseline;
    public int visibility;

    /** The resolved width; a gone widget (visibility 8) has none. */
    public int getWidth() {
        return visibility == 8 ? 0 : horizontalSize;
    }

    /** The resolved height; a gone widget (visibility 8) has none. */
    public int getHeight() {
        return visibility == 8 ? 0 : verticalSize;
    }
}
