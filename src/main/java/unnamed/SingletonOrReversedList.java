/*
 * Works in one of two fixed modes picked by the constructor: mode 1 wraps a single non-null
 * element as a one-item list, and mode 0 presents another immutable list back to front. In mode 0
 * every index is mirrored as size - 1 - index before it reaches the delegate, and the search,
 * sublist and reverse operations are rewritten in the same mirrored terms. Iteration in mode 0
 * goes through a list iterator built on get, so it inherits the reversed order.
 */
package unnamed;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Spliterator;

// Either a single-element list (mode 1) or a reversed view of another immutable list (mode 0).
public final class SingletonOrReversedList extends ImmutableCollectionBase {
    /**
     * 1 for the singleton form, 0 for the reversed view; it never changes after construction.
     */
    public final int mode;
    /**
     * Holds the element itself in mode 1, or the list being reversed in mode 0.
     */
    public final transient Object delegate;

    public SingletonOrReversedList(Object item) {
        super();
        this.mode = 1;
        // rejects a null element
        item.getClass();
        this.delegate = item;
    }

    public SingletonOrReversedList(ImmutableCollectionBase delegate) {
        super();
        this.mode = 0;
        this.delegate = delegate;
    }

    @Override
    public final Object get(int index) {
        switch (this.mode) {
            case 0:
                ImmutableCollectionBase immutableList = (ImmutableCollectionBase) this.delegate;
                MiscUtils.requireValidIndex(index, immutableList.size());
                // The index is first checked against the delegate's size, then mirrored: with size
                // 5, view index 0 reads delegate index 4 and view index 4 reads delegate index 0.
                return immutableList.get((immutableList.size() - 1) - index);
            default:
                // Only index 0 passes the check for a singleton.
                MiscUtils.requireValidIndex(index, 1);
                return this.delegate;
        }
    }

    @Override
    public final Iterator iterator() {
        switch (this.mode) {
            case 0:
                return unmodifiableListIterator(0);
            default:
                return createIterator();
        }
    }

    @Override
    public ListIterator listIterator() {
        switch (this.mode) {
            case 0:
                return unmodifiableListIterator(0);
            default:
                return super.listIterator();
        }
    }

    @Override
    public ListIterator listIterator(int index) {
        switch (this.mode) {
            case 0:
                return unmodifiableListIterator(index);
            default:
                return super.listIterator(index);
        }
    }

    @Override
    public final List subList(int fromIndex, int toIndex) {
        switch (this.mode) {
            case 0:
                // Both modes go through immutableSubList, which holds the mode-specific range
                // logic.
                return immutableSubList(fromIndex, toIndex);
            default:
                return immutableSubList(fromIndex, toIndex);
        }
    }

    @Override
    public final boolean isPartial() {
        switch (this.mode) {
            case 0:
                // A reversed view is partial exactly when its delegate is; a singleton never is.
                return ((ImmutableCollectionBase) this.delegate).isPartial();
            default:
                return false;
        }
    }

    @Override
    public final int size() {
        switch (this.mode) {
            case 0:
                return ((ImmutableCollectionBase) this.delegate).size();
            default:
                return 1;
        }
    }

    @Override
    public boolean contains(Object element) {
        switch (this.mode) {
            case 0:
                return ((ImmutableCollectionBase) this.delegate).contains(element);
            default:
                return super.contains(element);
        }
    }

    @Override
    public int indexOf(Object element) {
        switch (this.mode) {
            case 0:
                ImmutableCollectionBase immutableList = (ImmutableCollectionBase) this.delegate;
                // The first match in the reversed view is the last match in the delegate; for
                // delegate [a, b, a], lastIndexOf(a) is 2 and 3 - 1 - 2 gives 0.
                int lastIndexOf = immutableList.lastIndexOf(element);
                if (lastIndexOf >= 0) {
                    return (immutableList.size() - 1) - lastIndexOf;
                }
                return -1;
            default:
                return super.indexOf(element);
        }
    }

    @Override
    public int lastIndexOf(Object element) {
        switch (this.mode) {
            case 0:
                ImmutableCollectionBase immutableList = (ImmutableCollectionBase) this.delegate;
                // Mirrors indexOf: for delegate [a, b, a], indexOf(a) is 0, so the view's last
                // index is 3 - 1 - 0 = 2.
                int indexOf = immutableList.indexOf(element);
                if (indexOf >= 0) {
                    return (immutableList.size() - 1) - indexOf;
                }
                return -1;
            default:
                return super.lastIndexOf(element);
        }
    }

    @Override
    public String toString() {
        switch (this.mode) {
            case 1:
                // Formats the lone element directly, giving for example "[x]".
                return "[" + this.delegate.toString() + "]";
            default:
                return super.toString();
        }
    }

    @Override
    public java.util.Iterator createIterator() {
        switch (this.mode) {
            case 1:
                return new SingleValueIterator2(this.delegate);
            default:
                return super.createIterator();
        }
    }

    @Override
    public Spliterator spliterator() {
        switch (this.mode) {
            case 1:
                return Collections.singleton(this.delegate).spliterator();
            default:
                return super.spliterator();
        }
    }

    @Override
    public ImmutableCollectionBase reverse() {
        switch (this.mode) {
            case 0:
                // Reversing a reversed view unwraps it, so a double reverse returns the original
                // list instead of adding another layer.
                return (ImmutableCollectionBase) this.delegate;
            default:
                return super.reverse();
        }
    }

    @Override
    public final ImmutableCollectionBase immutableSubList(int startIndex, int endIndex) {
        switch (this.mode) {
            case 0:
                ImmutableCollectionBase immutableList = (ImmutableCollectionBase) this.delegate;
                MiscUtils.checkRangeIndexes(startIndex, endIndex, immutableList.size());
                // The view range is mapped to the mirrored delegate range and reversed again: with
                // size 5, view range [1, 3) covers delegate indices 3 and 2, which is delegate
                // range [2, 4), then reversed.
                return immutableList.immutableSubList(immutableList.size() - endIndex, immutableList.size() - startIndex).reverse();
            default:
                MiscUtils.checkRangeIndexes(startIndex, endIndex, 1);
                // An empty range gives the shared EMPTY list; the only other legal range, [0, 1),
                // is the whole list, so this instance is returned.
                return startIndex == endIndex ? ImmutableObjectList.EMPTY : this;
        }
    }
}
