package unnamed;

/**
 * Handles the events of an alert dialog built from AlertParams; AlertParams.handler holds it.
 */
public interface AlertHandler {
}
