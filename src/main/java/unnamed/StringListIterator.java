package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Walks a LongList from its first value to its last.
 */
public final class StringListIterator implements Iterator<Object> {
    public final LongList list;
    public int index;

    public StringListIterator(LongList list) {
        this.list = list;
    }

    @Override
    public boolean hasNext() {
        return index < list.size;
    }

    @Override
    public Object next() {
        if (index >= list.size) {
            throw new NoSuchElementException();
        }
        return list.get(index++);
    }
}
