package unnamed;

import java.util.Iterator;
import java.util.List;

/**
 * Positional reads from any collection.
 */
public final class CollectionAccess {
    private CollectionAccess() {
    }

    /** The element at index in iteration order; throws when index is out of range. */
    public static <T> T itemAt(int index, Iterable<? extends T> items) {
        if (items instanceof List) {
            return ((List<? extends T>) items).get(index);
        }
        if (index >= 0) {
            int i = 0;
            for (Iterator<? extends T> it = items.iterator(); it.hasNext(); i++) {
                T item = it.next();
                if (i == index) {
                    return item;
                }
            }
        }
        throw new IndexOutOfBoundsException("Collection doesn't contain element at index " + index + ".");
    }
}
