/*
 * Provides a read-only collection base: every mutator throws UnsupportedOperationException.
 * toArray either fills the caller's array through a subclass fill method or copies a range
 * straight out of a subclass-provided array. Variant 0 uses internalArray, tailIndex and
 * fillArray; any other variant uses backingArray, endIndex and fillArrayAlt; both use startIndex.
 * The index hooks throw by default, so a subclass returning a non-null array must also override
 * them.
 */
package unnamed;

import java.io.Serializable;
import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Collection;
import java.util.Objects;
import java.util.Spliterator;
import java.util.Spliterators;

public abstract class fzi<E> extends AbstractCollection<E> implements Serializable {
    public static final Object[] EMPTY_ARRAY = new Object[0];
    public static final Object[] EMPTY_OBJECTS = new Object[0];
    // Selects which of the two merged implementations this instance follows.
    public final int variant;

    public fzi(int variant) {
        this.variant = variant;
    }

    public abstract int fillArray(Object[] array);

    public abstract int fillArrayAlt(Object[] array);

    public Object[] backingArray() { return null; }

    public Object[] internalArray() { return null; }

    public int endIndex() { throw new UnsupportedOperationException(); }

    public int tailIndex() { throw new UnsupportedOperationException(); }

    public int startIndex() { throw new UnsupportedOperationException(); }

    public final boolean add(E element) { throw new UnsupportedOperationException(); }

    public final boolean addAll(Collection<? extends E> elements) { throw new UnsupportedOperationException(); }

    public final void clear() { throw new UnsupportedOperationException(); }

    public final boolean remove(Object element) { throw new UnsupportedOperationException(); }

    public final boolean removeAll(Collection<?> elements) { throw new UnsupportedOperationException(); }

    public final boolean retainAll(Collection<?> elements) { throw new UnsupportedOperationException(); }

    public final Spliterator<E> spliterator() { return Spliterators.spliterator(this, 1296); }

    public final Object[] toArray() {
        // Passing an empty array makes the result a new array of size elements; for an empty
        // collection the shared empty array itself is returned.
        return this.toArray(variant == 0 ? EMPTY_ARRAY : EMPTY_OBJECTS);
    }

    @SuppressWarnings("unchecked")
    public final <T> T[] toArray(T[] other) {
        Objects.requireNonNull(other);
        int size = this.size();
        int length = other.length;
        T[] result;
        if (length < size) {
            Object[] array = variant == 0 ? this.internalArray() : this.backingArray();
            if (array == null) {
                if (length != 0) {
                    // Only the component type of other is wanted here; a size-element array of
                    // that type is then created, so length 2 with size 5 yields a new five-slot
                    // array.
                    result = Arrays.copyOf(other, 0);
                } else {
                    result = other;
                }

                result = Arrays.copyOf(result, size);
                if (variant == 0) {
                    this.fillArray(result);
                } else {
                    this.fillArrayAlt(result);
                }

                return result;
            }

            int start = this.startIndex();
            int end = variant == 0 ? this.tailIndex() : this.endIndex();
            // The copy keeps the runtime type of other and holds the elements from start up to
            // end.
            return (T[]) Arrays.copyOfRange(array, start, end, other.getClass());
        } else {
            if (length > size) {
                // A larger array gets null right after the last element, as Collection.toArray
                // requires, marking where the contents end.
                other[size] = null;
            }

            if (variant == 0) {
                this.fillArray(other);
            } else {
                this.fillArrayAlt(other);
            }

            return other;
        }
    }
}
