package unnamed;

public final class ProcessingException extends SdkException {
  /** Create a new instance with the given message. */
  public ProcessingException(String message) {
    super(message);
  }

  /** Create a new instance with the given message and cause. */
  public ProcessingException(String message, Throwable cause) {
    super(message, cause);
  }
}
