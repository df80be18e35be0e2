/*
 * Forwards the list operations remove(int) and size() to the abstract removeAt and getCount, so
 * subclasses implement those two methods instead.
 */
package unnamed;

import java.util.AbstractList;
import java.util.List;

public abstract class AbstractIndexedList extends AbstractList implements List, MutableListMarker {
    public AbstractIndexedList() {}

    @Override
    public final Object remove(int i) {
        return removeAt(i);
    }

    @Override
    public final int size() {
        return getCount();
    }

    public abstract int getCount();

    public abstract Object removeAt(int index);

    public AbstractIndexedList(int i) {}
}
