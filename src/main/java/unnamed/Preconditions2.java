package unnamed;

/**
 * Throws {@link IllegalArgumentException} with a given message.
 */

public abstract class Preconditions2{

  /**
   * Declared void, so callers still need their own return or throw after it.
   */
  public static final void throwIllegal(String error){
    throw new IllegalArgumentException(error);
  }
}
