/*
 * Static lookup table from one set of integer codes to another, filled once when the class is
 * initialised.
 */
package unnamed;

import android.util.SparseIntArray;

public abstract class KeyCodeMap {
    public static final SparseIntArray keyCodeMap;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        keyCodeMap = sparseIntArray;
        // Keys are appended out of order, and SparseIntArray.append falls back to a sorted insert
        // when a key is below the last one, so lookups still work. Keys 0 to 15, 17, 18 and 20 are
        // mapped, while 16 and 19 are absent and get the caller's default.
        sparseIntArray.append(0, 1);
        sparseIntArray.append(9, 2);
        sparseIntArray.append(5, 4);
        sparseIntArray.append(6, 5);
        sparseIntArray.append(7, 6);
        sparseIntArray.append(3, 7);
        sparseIntArray.append(15, 8);
        sparseIntArray.append(14, 9);
        sparseIntArray.append(13, 10);
        sparseIntArray.append(11, 12);
        sparseIntArray.append(10, 13);
        sparseIntArray.append(4, 14);
        sparseIntArray.append(1, 15);
        sparseIntArray.append(2, 16);
        sparseIntArray.append(8, 17);
        sparseIntArray.append(12, 18);
        sparseIntArray.append(18, 20);
        sparseIntArray.append(17, 21);
        sparseIntArray.append(20, 19);
    }
}
