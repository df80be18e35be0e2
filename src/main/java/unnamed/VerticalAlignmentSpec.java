package unnamed;

/**
 * Places an item vertically in the room a row gives it: the offset from the top for an item of
 * the given height in a container of containerHeight.
 */
public interface VerticalAlignmentSpec {

    int align(int height, int containerHeight);
}
