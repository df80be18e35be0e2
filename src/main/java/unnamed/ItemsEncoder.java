package unnamed;

/**
 * Its class is the lock that keeps app database updates from overlapping.
 */
public final class ItemsEncoder {
    private ItemsEncoder() {
    }
}
