/*
 * Immutable set that holds exactly one element, with membership, hash and toString all taken from
 * that element and iteration yielding it once.
 */
package unnamed;

import java.util.Iterator;

public final class SingletonSet extends ImmutableSetBase {
    public final transient Object element;

    public SingletonSet(Object obj) {
        super(1);
        this.element = obj;
    }

    @Override
    public final boolean contains(Object obj) {
        // Calls equals on the stored element, so a null element would throw here instead of
        // returning false.
        return this.element.equals(obj);
    }

    @Override
    public final int hashCode() {
        return this.element.hashCode();
    }

    @Override
    public final Iterator iterator() {
        return new SingleValueIterator(this.element);
    }

    @Override
    public final int size() {
        return 1;
    }

    @Override
    public final String toString() {
        return StringUtils2.concat("[", this.element.toString(), "]");
    }

    @Override
    public final int fillArrayAlt(Object[] objArr) {
        // Writes the element into slot 0 and returns the count 1, so the array needs at least one
        // slot.
        objArr[0] = this.element;
        return 1;
    }
}
