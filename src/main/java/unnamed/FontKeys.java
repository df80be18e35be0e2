/*
 * Holds a shared NameOptions built from four font-related key names.
 */
package unnamed;

public abstract class FontKeys {
    public static final NameOptions KEYS = NameOptions.of("fFamily", "fName", "fStyle", "ascent");
}
