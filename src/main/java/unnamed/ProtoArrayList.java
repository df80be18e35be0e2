/*
 * Keeps a repeated field's values in an Object array whose first size slots are live, growing it
 * when an add finds it full and shifting elements on insert and remove. Every mutator first checks
 * the inherited mutable flag and then bumps the inherited modCount; reads only check the index
 * against size.
 */
package unnamed;

import java.util.Arrays;
import java.util.RandomAccess;

/**
 * The array-backed list of a repeated proto field. EMPTY is the shared empty list, made immutable,
 * so a message copies it (copyWithCapacity) before adding to it.
 */
public final class ProtoArrayList extends ProtoListBase implements ProtoList, RandomAccess {
    public static final ProtoArrayList EMPTY;

    static {
        EMPTY = new ProtoArrayList(new Object[0], 0);
        // Cleared after construction, so set, add and remove on the shared empty list throw
        // UnsupportedOperationException.
        EMPTY.mutable = false;
    }

    private Object[] array;
    private int size;

    public ProtoArrayList(int capacity) {
        this(new Object[capacity], 0);
    }

    private ProtoArrayList(Object[] array, int size) {
        this.array = array;
        this.size = size;
    }

    /**
     * Copies the live elements into a new list whose array has the given capacity; asking for less
     * than the current size throws IllegalArgumentException.
     */
    @Override
    public MutableProtoList copyWithCapacity(int capacity) {
        if (capacity < size) {
            throw new IllegalArgumentException();
        }
        return new ProtoArrayList(Arrays.copyOf(array, capacity), size);
    }

    @Override
    public Object get(int index) {
        checkIndex(index);
        return array[index];
    }

    @Override
    public int size() {
        return size;
    }

    @Override
    public Object set(int index, Object element) {
        checkMutable();
        checkIndex(index);
        Object old = array[index];
        array[index] = element;
        modCount++;
        return old;
    }

    @Override
    public void add(int index, Object element) {
        checkMutable();
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException("Index:" + index + ", Size:" + size);
        }
        // For example, a full array of 10 grows to 16, and an empty zero-length array, such as the
        // one in a copy of EMPTY, grows to 10.
        if (size == array.length) {
            // Grows by half, and by at least one slot.
            array = Arrays.copyOf(array, Math.max(size * 3 / 2 + 1, 10));
        }
        // Moves elements index to size-1 up one slot; when index equals size nothing moves and the
        // element is appended.
        System.arraycopy(array, index, array, index + 1, size - index);
        array[index] = element;
        size++;
        modCount++;
    }

    @Override
    public Object remove(int index) {
        checkMutable();
        checkIndex(index);
        Object old = array[index];
        System.arraycopy(array, index + 1, array, index, size - index - 1);
        // Clears the vacated last slot so the array keeps no stale reference to the removed
        // element.
        array[--size] = null;
        modCount++;
        return old;
    }

    private void checkMutable() {
        if (!mutable) {
            throw new UnsupportedOperationException();
        }
    }

    private void checkIndex(int index) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("Index:" + index + ", Size:" + size);
        }
    }
}
