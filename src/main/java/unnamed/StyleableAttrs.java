/*
 * Holds one static array of twelve attribute ids. The array is shared and mutable, so readers must
 * not change it.
 */
package unnamed;

public abstract class StyleableAttrs {
    public static final int[] styleableAttrs = {
            16842948,
            16842987,
            16842993,
            2130969181,
            2130969182,
            2130969183,
            2130969184,
            2130969185,
            2130969433,
            2130969831,
            2130969919,
            2130969940
    };
}
