/*
 * Holds an immutable list of the lc2 values r, n and p, in that order, built once when the class
 * loads.
 */
package unnamed;

import ads_mobile_sdk.lc2;

// Fixed immutable list of three SDK values.
public abstract class KeyTable {
    public static final ImmutableList KEYS;

    static {
        Object entries[] = new Object[]{lc2.r, lc2.n, lc2.p};
        int token = ImmutableList.classToken;
        ArrayUtils.checkElementsNotNull(entries.length, entries);
        KEYS = ImmutableList.fromArray(entries.length, entries);
    }
}
