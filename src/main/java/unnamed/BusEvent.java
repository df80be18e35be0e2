package unnamed;

/**
 * An event for the background progress window on the app's bus (FinishEvent, ToastMessage).
 */
public interface BusEvent {
}
