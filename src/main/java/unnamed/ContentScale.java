/*
 * Every ContentScale instance equals every other and hashes alike, and toString always shows value
 * 1; describe formats any given int the same way.
 */
package unnamed;

public final class ContentScale {
  public static String describe(int i) {
    return "ContentScale(value=" + i + ')';
  }

  @Override
  public final boolean equals(Object obj) {
    if (!(obj instanceof ContentScale)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    return Integer.hashCode(1);
  }

  @Override
  public final String toString() {
    return "ContentScale(value=1)";
  }
}
