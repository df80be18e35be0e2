package unnamed;

/**
 * Receives the answer to a request made through an AppRequestSource.
 */
public interface RequestCallback {
}
