package unnamed;

/**
 * Posted sticky on the app's bus when a cache size calculation has ended (one instance,
 * CacheSizeEvents.doneEvent).
 */
public final class CacheSizeDoneEvent {
}
