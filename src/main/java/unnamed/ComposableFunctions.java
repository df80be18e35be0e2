package unnamed;

/**
 * Flags read before an app database update; none is set in this build.
 */
public final class ComposableFunctions {
    public static final int flags = 0;

    private ComposableFunctions() {
    }
}
