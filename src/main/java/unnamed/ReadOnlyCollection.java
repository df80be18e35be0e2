/*
 * A Collection base whose six mutators all throw UnsupportedOperationException, leaving subclasses
 * to supply contents and copyInto. toArray reuses the caller's array when it is big enough;
 * otherwise it copies a slice of a backing array, if the subclass exposes one, or allocates an
 * array of the argument's runtime type and fills it through copyInto.
 */
package unnamed;

import java.io.Serializable;
import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Collection;

public abstract class ReadOnlyCollection extends AbstractCollection implements Serializable {
    public static final Object[] EMPTY_ARRAY = new Object[0];

    @Override
    public abstract boolean contains(Object o);

    @Override
    public final boolean add(Object object) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean remove(Object o) {
        throw new UnsupportedOperationException();
    }

    public abstract BaseIterator elementIterator();

    public abstract ElementList asElementList();

    @Override
    public final boolean addAll(final Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean removeAll(final Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean retainAll(final Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clear() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object[] toArray() {
        return this.toArray(EMPTY_ARRAY);
    }

    @Override
    public final Object[] toArray(Object[] other) {
        // getClass() throws NullPointerException for a null argument before any other work.
        other.getClass();
        final var size = this.size();
        Object[] array;
        if (other.length < size) {
            array = this.getInternalArray();
            if (null != array) {
                return Arrays.copyOfRange(array, this.getStartOffset(),
                    this.getEndOffset(), other.getClass());
            }
            // Shrinking to length 0 first means the grown array holds only nulls, none of the
            // argument's old elements; for example size 3 with an empty argument yields a
            // three-null array for copyInto to fill.
            if (other.length != 0) {
                other = Arrays.copyOf(other, 0);
            }
            array = Arrays.copyOf(other, size);
        } else if (other.length > size) {
            other[size] = null;
            array = other;
        } else {
            array = other;
        }
        this.copyInto(array);
        return array;
    }

    public int getStartOffset() {
        throw new UnsupportedOperationException();
    }

    public int getEndOffset() {
        throw new UnsupportedOperationException();
    }

    public boolean hasFixedSize() {
        return true;
    }

    /**
     * Returning non-null here makes toArray call getStartOffset and getEndOffset, whose defaults
     * throw, so a subclass must override all three together.
     */
    public Object[] getInternalArray() {
        return null;
    }

    public abstract int copyInto(Object[] array);
}
