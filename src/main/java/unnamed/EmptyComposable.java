/*
 * Shares one instance; the class adds no members to PreferenceItem.
 */
package unnamed;

public final class EmptyComposable extends PreferenceItem {
  public static final EmptyComposable INSTANCE = new EmptyComposable();
}
