package unnamed;

/**
 * Tells the background progress window to close.
 */
public final class FinishEvent implements BusEvent {
}
