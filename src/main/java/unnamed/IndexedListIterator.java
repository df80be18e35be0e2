/*
 * Read-only list iterator over a BaseList. The constructor records the list's size and passes the
 * starting index and size to MiscUtils.checkIndexBound. next and previous then move the public
 * cursor and fetch each element through getItem, while add and set always throw
 * UnsupportedOperationException.
 */
package unnamed;

import java.util.ListIterator;

public final class IndexedListIterator extends AbstractListBase implements ListIterator {

    public final int size;

    public final BaseList backingList;
    
    public IndexedListIterator(BaseList backingList, int index) {
        super(2);
        // Size is read only here, so hasNext keeps comparing against it even if the backing list
        // changes later.
        size = backingList.size();
        MiscUtils.checkIndexBound(index, size);
        cursor = index;
        this.backingList = backingList;
    }
    
    public boolean hasNext() {
        return cursor < size;
    }
    
    public Object next() {
        if (hasNext()) {
            return getItem(cursor++);
        }
        NoSuchElements.noSuchElement();
        return null;
    }
    
    public boolean hasPrevious() {
        return cursor > 0;
    }
    
    public Object previous() {
        if (hasPrevious()) {
            // Pre-decrement: from cursor 3 this returns element 2 and leaves the cursor at 2.
            return getItem(--cursor);
        }
        NoSuchElements.noSuchElement();
        return null;
    }
    
    public int nextIndex() {
        return cursor;
    }
    
    public int previousIndex() {
        return cursor - 1;
    }
    
    public void add(Object obj) {
        throw new UnsupportedOperationException();
    }
    
    public void set(Object obj) {
        throw new UnsupportedOperationException();
    }
    
    public final Object getItem(int index) {
        return backingList.get(index);
    }

    public int cursor;


}
