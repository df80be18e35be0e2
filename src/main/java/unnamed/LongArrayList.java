/*
 * Keeps a repeated long field's values unboxed in a long array, of which only the first size slots
 * are live. Reads go through getLong, which checks the index. set, add and remove first check
 * mutable, which the static block turns off for EMPTY_LIST, and each change bumps modCount.
 * mutableCopyWithCapacity builds a new list over a copied array, so its changes never reach the
 * source.
 */
package unnamed;

import java.util.Arrays;
import java.util.RandomAccess;

/**
 * The long-array-backed list of a repeated long field (as ProtoArrayList is for other fields).
 * EMPTY_LIST is the shared empty list, made immutable, so a message copies it before adding to it.
 */
public final class LongArrayList extends ProtoListBase implements ExtendedCallback, RandomAccess {
    public static final LongArrayList EMPTY_LIST;

    static {
        EMPTY_LIST = new LongArrayList(new long[0], 0);
        EMPTY_LIST.mutable = false;
    }

    private long[] array;
    private int size;

    private LongArrayList(long[] array, int size) {
        this.array = array;
        this.size = size;
    }

    @Override
    public MutableProtoList copyWithCapacity(int capacity) {
        // Sends the base type's copy request to the typed copy below.
        return mutableCopyWithCapacity(capacity);
    }

    public LongArrayList mutableCopyWithCapacity(int capacity) {
        // The capacity must hold every live value: with size 5, capacity 4 throws, while capacity
        // 8 copies the five values and leaves three zero slots.
        if (capacity < size) {
            throw new IllegalArgumentException();
        }
        return new LongArrayList(Arrays.copyOf(array, capacity), size);
    }

    public long getLong(int index) {
        checkIndex(index);
        return array[index];
    }

    @Override
    public Object get(int index) {
        return getLong(index);
    }

    @Override
    public int size() {
        return size;
    }

    @Override
    public Object set(int index, Object element) {
        checkMutable();
        checkIndex(index);
        long old = array[index];
        // The unboxing cast throws ClassCastException for a non-Long and NullPointerException for
        // null, before anything is changed.
        array[index] = (Long) element;
        modCount++;
        return old;
    }

    @Override
    public void add(int index, Object element) {
        checkMutable();
        // index == size is allowed and appends.
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException("Index:" + index + ", Size:" + size);
        }
        // A full array grows: size 10 becomes 16 (10*3/2+1), and an empty array, such as a copy of
        // EMPTY_LIST with capacity 0, grows to 10.
        if (size == array.length) {
            // Grows by half, and by at least one slot.
            array = Arrays.copyOf(array, Math.max(size * 3 / 2 + 1, 10));
        }
        // Shifts the tail [index, size) one slot right to free index; for an append it moves
        // nothing.
        System.arraycopy(array, index, array, index + 1, size - index);
        array[index] = (Long) element;
        size++;
        modCount++;
    }

    @Override
    public Object remove(int index) {
        checkMutable();
        checkIndex(index);
        long old = array[index];
        // Shifts the tail left over the removed slot; the old last value stays in the array, past
        // size.
        System.arraycopy(array, index + 1, array, index, size - index - 1);
        size--;
        modCount++;
        return old;
    }

    private void checkMutable() {
        if (!mutable) {
            throw new UnsupportedOperationException();
        }
    }

    private void checkIndex(int index) {
        // Valid indexes run from 0 to size-1, not up to the array's length.
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("Index:" + index + ", Size:" + size);
        }
    }
}
