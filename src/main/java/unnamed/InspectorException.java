/*
 * Unchecked exception for inspector failures, with constructors for a message, a cause, or both.
 */
package unnamed;

public final class InspectorException extends RuntimeException {

  public InspectorException(String message) {
    super(message);
  }

  public InspectorException(String message, Throwable cause) {
    super(message, cause);
  }

  public InspectorException(Throwable cause) {
    super(cause);
  }
}
