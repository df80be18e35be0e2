/*
 * Distinguishes an unset event mode from an event override; code 0 goes with NOT_SET, code 5 with
 * EVENT_OVERRIDE.
 */
package unnamed;

import android.util.SparseArray;

public enum EventOverrideMode {
    NOT_SET,
    EVENT_OVERRIDE;

    static {
        SparseArray sparseArray = new SparseArray();
        sparseArray.put(0, NOT_SET);
        sparseArray.put(5, EVENT_OVERRIDE);
    }
}
