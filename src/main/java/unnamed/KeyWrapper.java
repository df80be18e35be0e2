/*
 * Wraps an ActionTarget so that equality and hashing follow the wrapped value, which must be
 * non-null.
 */
package unnamed;

public final class KeyWrapper {

  public final ActionTarget value;

  public KeyWrapper(ActionTarget value) {
    this.value = value;
  }

  @Override
  public final boolean equals(Object obj) {
    boolean result = false;
    if (obj instanceof KeyWrapper) {
      if (value.equals(((KeyWrapper) obj).value)) {
        result = true;
      }
    }

    return result;
  }

  @Override
  public final int hashCode() {
    // Equal values give equal hashes; the multiply simply wraps on overflow.
    return value.hashCode() * 31;
  }
}
