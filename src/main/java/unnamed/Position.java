package unnamed;

/**
 * A measured child of a layout: the size it took, in pixels, ready to be placed.
 */
public abstract class Position {
    public int width;
    public int height;
}
