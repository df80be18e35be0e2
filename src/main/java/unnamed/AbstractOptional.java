package unnamed;

import java.io.Serializable;

/**
 * This base always reports absence: isPresent is false and get throws.
 */
public abstract class AbstractOptional implements Serializable {

  /** Returns {@code true} if the holder contains a (non-null) instance. */
  public boolean isPresent() {
    return false;
  }

  /**
   * Returns the contained instance.
   *
   * @throws IllegalStateException if not Present
   */
  public Object get() {
    throw new
        IllegalStateException("Optional.get() cannot be called on an absent value");
  }

  /**
   * Returns the exception of a failure value, or {@code null}.
   */
  public static final Throwable getFailure(Object value) {
    // Any value that is not a ResultFailure, null included, yields null.
    return
        value instanceof Failure ? ((Failure) value).exception
            : null;
  }
}
