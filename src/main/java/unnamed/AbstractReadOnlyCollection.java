/*
 * Gives read-only collections every Collection query, built only on the size() and iterator() that
 * subclasses supply. Each query walks the iterator from the start, so contains takes time in
 * proportion to the size. All six mutating methods throw UnsupportedOperationException.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

/**
 * Base of the read-only collections: the queries are built on iterator() and size(), and every
 * mutator throws UnsupportedOperationException.
 */
public abstract class AbstractReadOnlyCollection implements Collection {

    @Override
    public abstract int size();

    @Override
    public abstract Iterator iterator();

    @Override
    public boolean contains(Object element) {
        Iterator it = iterator();
        while (it.hasNext()) {
            // areEqual compares with equals but treats two nulls as equal, so contains(null) works
            // and a null element never throws.
            if (Intrinsics.areEqual(it.next(), element)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean containsAll(Collection elements) {
        // An empty argument gives true, and the first missing element ends the walk.
        for (Object element : elements) {
            if (!contains(element)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean isEmpty() {
        return size() == 0;
    }

    @Override
    public Object[] toArray() {
        // The array is sized from size() before the walk, so iterator() must yield exactly that
        // many elements.
        Object[] array = new Object[size()];
        int i = 0;
        Iterator it = iterator();
        while (it.hasNext()) {
            array[i++] = it.next();
        }
        return array;
    }

    @Override
    public Object[] toArray(Object[] array) {
        int size = size();
        // The copy keeps the given array's component type: a String[0] asked to hold three
        // elements becomes a new String[3].
        Object[] result = array.length >= size ? array : Arrays.copyOf(array, size);
        int i = 0;
        Iterator it = iterator();
        while (it.hasNext()) {
            result[i++] = it.next();
        }
        // When the given array is larger, the slot right after the last element is set to null.
        // For example, size 2 in an array of length 5 leaves index 2 null.
        if (result.length > size) {
            result[size] = null;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("[");
        Iterator it = iterator();
        while (it.hasNext()) {
            Object next = it.next();
            // A collection that contains itself prints a marker here instead of recursing forever.
            sb.append(next == this ? "(this Collection)" : String.valueOf(next));
            if (it.hasNext()) {
                sb.append(", ");
            }
        }
        return sb.append(']').toString();
    }

    @Override
    public boolean add(Object element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public boolean addAll(Collection elements) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public void clear() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public boolean remove(Object element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public boolean removeAll(Collection elements) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public boolean retainAll(Collection elements) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
