/*
 * Holds two constant arrays of resource attribute ids, in the form passed to styled-attribute
 * lookups.
 */
package unnamed;

public abstract class StyleableIds {

    public static final int[] VIEW_ATTRS = {
            16842931,
            2130969434,
            2130969435,
            2130969436,
            2130969485,
            2130969495,
            2130969496
    };

    public static final int[] TEXT_APPEARANCE_ATTRS = {
            2130969419,
            2130969962
    };
}
