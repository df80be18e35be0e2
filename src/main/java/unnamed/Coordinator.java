package unnamed;

/**
 * The part of a layout node that one stretch of its modifier chain measures and places: its
 * coordinates, the layout node it belongs to, and the last modifier node it covers (tail). It is
 * attached while that tail node is.
 */
public class Coordinator extends LayoutCoords {
    public TreeNode layoutNode;
    public ModifierNode tail;

    public ModifierNode getTail() {
        return tail;
    }

    @Override
    public boolean isAttached() {
        return tail != null && tail.isAttached;
    }
}
