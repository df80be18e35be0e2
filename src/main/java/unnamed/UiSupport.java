package unnamed;

/**
 * Coordinate helpers for modifier nodes.
 */
public final class UiSupport {

    private UiSupport() {
    }

    /** The layout coordinates of a coordinator: the coordinator is them itself. */
    public static LayoutCoords findCoordinates(Coordinator coordinator) {
        return coordinator;
    }
}
