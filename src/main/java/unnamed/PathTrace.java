package unnamed;

/**
 * The end of a traced section in the path helpers; they are not traced, so it does nothing.
 */
public final class PathTrace {
    private PathTrace() {
    }

    public static void noop() {
    }
}
