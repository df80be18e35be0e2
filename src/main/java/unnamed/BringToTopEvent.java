package unnamed;

/**
 * Event that asks the clear-cache window to come back to the front.
 */
public final class BringToTopEvent {
}
