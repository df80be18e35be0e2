package unnamed;

/**
 * Holds the one CacheSizeDoneEvent, made on the first calculation's end.
 */
public final class CacheSizeEvents {
    public static CacheSizeDoneEvent doneEvent;

    private CacheSizeEvents() {
    }
}
