package unnamed;

/**
 * A focus target in a modifier chain: it holds the focus state of its part of the layout. Focus
 * search reads its state; its bounds are read in another node's coordinates.
 */
public class FocusNode extends ModifierNode {

    /** The focus states, in the order the focus search reads their ordinals. */
    public enum State {
        /** This node has focus. */
        ACTIVE,
        /** A node below this one has focus. */
        ACTIVE_PARENT,
        /** This node has focus and keeps it: requests to move focus are refused. */
        CAPTURED,
        /** Neither this node nor any below it has focus. */
        INACTIVE
    }

    public State focusState = State.INACTIVE;

    public State getFocusState() {
        return focusState;
    }

    /**
     * This node's bounds in the given coordinates, or BoundsRect.ZERO while the node has no
     * coordinator.
     */
    public BoundsRect boundsIn(LayoutCoords coordinates) {
        Coordinator own = coordinator;
        if (own == null) {
            return BoundsRect.ZERO;
        }
        return coordinates.boundsOf(UiSupport.findCoordinates(own), false);
    }
}
