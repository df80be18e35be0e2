/*
 * Holds one shared NameOptions built from six short field names.
 */
package unnamed;

public abstract class ProtoFieldNames {
  public static final NameOptions FIELD_NAMES =
      NameOptions.of("nm", "c", "o", "fillEnabled", "r", "hd");
}
