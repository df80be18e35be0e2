package unnamed;

/**
 * Thrown when a message is built with required fields missing.
 */
public final class MissingFieldsException2 extends RuntimeException {

  /**
   * Takes no arguments, so the message cannot name which fields were missing.
   */
  public MissingFieldsException2() {
    super("Message was missing required fields.  (Lite runtime could not determine which fields were"
        + " missing).");
  }
}
