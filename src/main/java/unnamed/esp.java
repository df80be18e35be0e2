/*
 * Abstract list base that derives contains, containsAll, iteration and sub-lists from indexOf,
 * listIterator(int) and SubList. The element-changing operations are left abstract, each declared
 * to return an esp. plusAll builds its result through builder().
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public abstract class esp extends BaseList {
    @Override
    public final boolean contains(Object obj) {
        return indexOf(obj) != -1;
    }

    @Override
    public final boolean containsAll(Collection collection) {
        Iterable iterable = (Iterable) collection;
        // An empty collection counts as contained; otherwise the scan stops at the first missing
        // element.
        if ((iterable instanceof Collection) && ((Collection) iterable).isEmpty()) {
            return true;
        }
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            if (!contains(it.next())) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final Iterator iterator() {
        return listIterator(0);
    }

    @Override
    public final ListIterator listIterator() {
        return listIterator(0);
    }

    @Override
    public final List subList(int i, int i2) {
        return new SubList(this, i, i2);
    }

    public abstract PersistentListBuilder builder();

    public esp plusAll(Collection collection) {
        // Elements are added in the collection's iteration order before build produces the
        // returned list.
        PersistentListBuilder builder = builder();
        builder.addAll(collection);
        return builder.build();
    }

    public abstract esp plusElement(Object obj);

    public abstract esp plusAllIterable(ElementSource source);

    public abstract esp plusAt(int i, Object obj);

    public abstract esp setAt(int i, Object obj);

    public abstract esp removeAt(int i);

    public esp() {
        super(0);
    }
}
