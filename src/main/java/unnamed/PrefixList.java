/*
 * Holds one shared NameOptions value built from three fixed prefixes.
 */
package unnamed;

public abstract class PrefixList {
   public static final NameOptions PREFIXES = NameOptions.of("nm", "mm", "hd");
}
