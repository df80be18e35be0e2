/*
 * Argument failure for an unknown field, carrying a given message or one built from an index.
 */
package unnamed;

public class UnknownFieldException extends ArgumentFailure {
  public UnknownFieldException(String arg) {
    super(arg);
  }

  public UnknownFieldException(int indexBits) {
    super(HashUtils.describeIndex(indexBits, "An unknown field for index "));
  }
}
