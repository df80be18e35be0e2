package unnamed;

/**
 * Receives the events of an ad or a remote service.
 */
public interface EventCallback {
}
