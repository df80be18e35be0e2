package unnamed;

/**
 * Indicates that a message failed to initialize because required fields were not set.
 */
public final class MissingFieldsException extends RuntimeException {
    /**
     * Takes no arguments, so every instance carries the same message.
     */
    public MissingFieldsException() {
        super(
                "Message was missing required fields."
                    + "  (Lite runtime could not determine which fields were missing).");
    }
}
