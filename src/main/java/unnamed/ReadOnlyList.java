/*
 * Base for read-only List implementations. Subclasses supply the remaining List methods, such as
 * size and get, and this class builds iteration, search, equality and hashing on
 * ReadOnlyListIterator. Each mutating List method declared here throws
 * UnsupportedOperationException. equals and hashCode follow the java.util.List contract, so an
 * instance equals any List holding the same elements in the same order.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import kotlin.jvm.internal.Intrinsics;

public abstract class ReadOnlyList extends AbstractReadOnlyCollection implements List {
    /**
     * Both constructors do nothing, and the int argument is ignored.
     */
    public ReadOnlyList(int i) {
    }

    public ReadOnlyList() {
    }

    @Override
    public final void add(int index, Object element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean addAll(int index, Collection elements) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof List)) {
            return false;
        }
        Collection collection = (Collection) other;
        // Comparing sizes first lets lists of different lengths fail fast and guarantees the other
        // iterator never runs out inside the loop.
        if (size() != collection.size()) {
            return false;
        }
        Iterator iteratorWindowPosManager2 = collection.iterator();
        Iterator iteratorWindowPosManager = iterator();
        while (iteratorWindowPosManager.hasNext()) {
            // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so null
            // elements compare correctly.
            if (!Intrinsics.areEqual(iteratorWindowPosManager.next(), iteratorWindowPosManager2.next())) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Iterator iteratorWindowPosManager = iterator();
        int result = 1;
        while (iteratorWindowPosManager.hasNext()) {
            Object next = iteratorWindowPosManager.next();
            // Same formula as List.hashCode: for example, elements [a, null] give (31 +
            // a.hashCode()) * 31 + 0.
            result = (result * 31) + (next != null ? next.hashCode() : 0);
        }
        return result;
    }

    @Override
    public int indexOf(Object element) {
        // Linear scan that returns the first match, or -1 when the element is absent; for example,
        // searching [x, y, x] for x gives 0.
        int index = 0;
        Iterator iteratorWindowPosManager = iterator();
        while (iteratorWindowPosManager.hasNext()) {
            if (Intrinsics.areEqual(iteratorWindowPosManager.next(), element)) {
                return index;
            }
            index++;
        }
        return -1;
    }

    @Override
    public Iterator iterator() {
        return new ReadOnlyListIterator(this, 0);
    }

    @Override
    public int lastIndexOf(Object element) {
        // Walks back from the end; once previous() returns the match, nextIndex() equals that
        // element's index, so searching [x, y, x] for x gives 2.
        ListIterator iteratorListIterator = listIterator(size());
        while (iteratorListIterator.hasPrevious()) {
            if (Intrinsics.areEqual(iteratorListIterator.previous(), element)) {
                return iteratorListIterator.nextIndex();
            }
        }
        return -1;
    }

    @Override
    public ListIterator listIterator() {
        return new ReadOnlyListIterator(this, 0);
    }

    @Override
    public final Object remove(int index) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final Object set(int index, Object element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public List subList(int fromIndex, int toIndex) {
        return new SubListView(this, fromIndex, toIndex);
    }

    @Override
    public ListIterator listIterator(int i) {
        return new ReadOnlyListIterator(this, i);
    }
}
