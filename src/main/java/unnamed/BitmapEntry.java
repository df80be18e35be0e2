/*
 * Value holder pairing a fixed id, index and label with a bitmap that callers may assign later.
 */
package unnamed;

import android.graphics.Bitmap;

final public class BitmapEntry {
    public final int id;
    public final int index;
    public final String label;
    public Bitmap bitmap;

    public BitmapEntry(int id, int index, String name, String label) {
        this.id = id;
        this.index = index;
        this.label = label;
    }
}
