/*
 * Holds two shared token constants, built with kind bytes 17 and 8.
 */
package unnamed;

public abstract class SharedConstants {
  public static final FirstKind FIRST_TOKEN = new FirstKind((byte) 17);
  public static final SecondKind SECOND_TOKEN = new SecondKind((byte) 8);
}
