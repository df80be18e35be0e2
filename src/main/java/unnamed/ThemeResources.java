/*
 * Keeps a host, an initially empty SparseArray, and two resource ids read from indexes 28 and 53,
 * each 0 when unset.
 */
package unnamed;

import android.content.res.TypedArray;
import android.util.SparseArray;

public final class ThemeResources {

    public final SparseArray entries = new SparseArray();

    public final ThemeHost host;

    public final int primaryResId;

    public final int secondaryResId;

    public ThemeResources(ThemeHost host, MultiPurposeHolder multiPurposeHolder) {
        this.host = host;
        // The holder's lock field must hold a TypedArray, or this cast throws.
        TypedArray typedArray = (TypedArray) multiPurposeHolder.lock;
        this.primaryResId = typedArray.getResourceId(28, 0);
        this.secondaryResId = typedArray.getResourceId(53, 0);
    }
}
