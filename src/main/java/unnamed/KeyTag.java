/*
 * Value pair of a config key and a string tag, equal when both parts are equal; key and tag must
 * be non-null.
 */
package unnamed;

/** A tag/ConfigKey pair. */
public final class KeyTag {
  public final ConfigKey key;
  public final String tag;

  public KeyTag(ConfigKey key, String suffix) {
    this.key = key;
    this.tag = suffix;
  }

  @Override
  public boolean equals(Object obj) {
    if (obj instanceof KeyTag) {
      KeyTag other = (KeyTag) obj;
      return key.equals(other.key) && tag.equals(other.tag);
    }

    return false;
  }

  @Override
  public int hashCode() {
    // Sums the hash of the key's name and the hash of the tag.
    return key.name.hashCode() + tag.hashCode();
  }

  @Override
  public String toString() {
    return "(" + key.name + ", " + tag + ")";
  }
}
