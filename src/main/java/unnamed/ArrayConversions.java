package unnamed;

/**
 * Read before each primitive array is boxed; the tree gives it no value, so it is 0.
 */
public final class ArrayConversions {
    public static final int flags = 0;

    private ArrayConversions() {
    }
}
