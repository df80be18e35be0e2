package unnamed;

import java.util.Arrays;

/**
 * A growable list of values in insertion order; size is the count held.
 */
public final class LongList {
    public Object[] items;
    public int size;

    public LongList(int capacity) {
        this.items = new Object[Math.max(capacity, 4)];
    }

    public void add(Object value) {
        if (size == items.length) {
            items = Arrays.copyOf(items, size * 2);
        }
        items[size++] = value;
    }

    public Object get(int index) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("Index " + index + ", size " + size);
        }
        return items[index];
    }
}
