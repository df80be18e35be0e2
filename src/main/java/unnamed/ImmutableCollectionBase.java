package unnamed;

/**
 * Read-only list whose elements lie in a backing array, from internalOffset() up to
 * internalLength(); AbstractList refuses every change. A list with no backing array (a view) keeps the defaults.
 */
public abstract class ImmutableCollectionBase extends BaseList {

    /** Whether the list is a view over a part of a larger backing array. */
    public abstract boolean isPartial();

    /** Copies the elements into dst from its start and returns how many were copied. */
    public int readCount(Object[] dst) {
        int size = size();
        for (int i = 0; i < size; i++) {
            dst[i] = get(i);
        }
        return size;
    }

    @Override
    public Object[] internalArray() {
        return null;
    }

    public int internalOffset() {
        throw new UnsupportedOperationException();
    }

    public int internalLength() {
        throw new UnsupportedOperationException();
    }

    /** The list of the first count elements of array (no nulls; the array is shared, not copied). */
    public static ImmutableCollectionBase fromArray(int count, Object[] array) {
        return count == 0 ? ImmutableObjectList.EMPTY : new ImmutableObjectList(count, array);
    }

    /** A read-only iterator over the list from its start. */
    public java.util.Iterator createIterator() {
        return unmodifiableListIterator(0);
    }

    /** A read-only list iterator over the list, from index. */
    public java.util.ListIterator unmodifiableListIterator(int index) {
        return java.util.Collections.unmodifiableList(this).listIterator(index);
    }

    /** The list in reverse order; a list of at most one element is its own reverse. */
    public ImmutableCollectionBase reverse() {
        int size = size();
        if (size <= 1) {
            return this;
        }
        Object[] elements = new Object[size];
        for (int i = 0; i < size; i++) {
            elements[i] = get(size - 1 - i);
        }
        return fromArray(size, elements);
    }

    /** The elements from startIndex up to endIndex, as a read-only list of their own. */
    public ImmutableCollectionBase immutableSubList(int startIndex, int endIndex) {
        int count = endIndex - startIndex;
        Object[] elements = new Object[count];
        for (int i = 0; i < count; i++) {
            elements[i] = get(startIndex + i);
        }
        return fromArray(count, elements);
    }
}
