package unnamed;

/**
 * Event that tells the clear-cache window to drop the rest of its pending queue (the run ends).
 */
public final class PendingEvent {
}
