/*
 * Iterates over one of several backing collections, with the byte kind choosing the branch: 0 for
 * a slot array, 1 for an indexed list read through get, 2 for a sparse list of entries, and any
 * other value for an array-backed source. Kinds 0, 2 and the default start index at -1 and
 * pre-increment, so index holds the last returned position. Kind 1 starts at 0 and
 * post-increments, so index holds the next position.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Iterator;
import java.util.Objects;

// 迭代器

// 根据source的类型作为迭代器的多种实现
public final class TypedIterator implements Iterator {
    public final Object source;
    /**
     * Set only by the constructors; the list constructors fix it at 1 or 2, while the map
     * constructor stores whatever value the caller passes.
     */
    public final byte kind;

    public int index;

    @Override
    public final boolean hasNext() {
        int curIndex;
        switch (kind) {
            case 0: {
                Slots slots = (Slots) source;
                slots.checkValid();
                // index+1 is the slot the next call reads; with index -1 and size 3 this tests 0 <
                // 3.
                return index+1 < slots.size;
            }
            case 1: {
                IndexedList list = (IndexedList) source;
                return index < list.size();
            }
            case 2 : {
                SparseList list = (SparseList) source;
                list.checkValid();
                return index+1 < list.size;
            }
            default: {
                ArrayBacked arr = (ArrayBacked) source;
                arr.checkValid();
                curIndex = index;
                return curIndex+1 < arr.size;
            }
        }
    }

    @Override
    public final Object next() {
        switch (kind) {
            case 0: {
                Slots slots = (Slots) source;
                slots.checkValid();
                if (hasNext()) {
                    Object item = slots.items[++index];
                    // A null slot inside the valid range is reported as a concurrent modification
                    // rather than returned.
                    if (item == null) {
                        ExceptionUtils.throwConcurrent();
                    }
                    return item;
                } else {
                    ExceptionUtils.throwNoSuchElement();
                }

                return null;
            }
            case 1: {
                IndexedList list = (IndexedList) source;
                if (index < list.size()) {
                    return list.get(index++);
                }
                // The buffer is sized to the 21-character message prefix plus the digits of index,
                // e.g. 23 characters for index 42.
                int length = String.valueOf(index).length();
                ThrowHelper.throwOutOfBounds(
                        StringHelper.prefixed(index, "Out of bounds index: ", new StringBuilder(length + 21)));
                return null;
            }
            case 2: {
                SparseList list = (SparseList) source;
                list.checkValid();
                if (hasNext()) {
                    return (Entry) list.items[++index];
                }
                ExceptionUtils.throwNoSuchElement();
                return null;
            }
            default: {
                ArrayBacked arr = (ArrayBacked) source;
                arr.checkValid();
                if (hasNext()) {
                    // The element is passed to release before it is returned; the return reads the
                    // same slot again.
                    ArrayFactory.release(arr.items[++index]);
                    return arr.items[index];
                } else {
                    ExceptionUtils.throwNoSuchElement();
                }
                return null;
            }

        }
    }

    public TypedIterator(SparseList list) {
        this.kind = 2;
        Objects.requireNonNull(list);
        this.source = list;
        // Starting at -1 lets the first pre-increment in next land on slot 0.
        this.index = -1;
    }

    /**
     * Any kind other than 0, 1 or 2 selects the array-backed branch.
     */
    public TypedIterator(AbstractMap map, byte kind) {
        this.kind = kind;
        this.source = map;
        this.index = -1;
    }

    public TypedIterator(IndexedList list) {
        this.kind = 1;
        this.source = list;
        // Starts at 0 because kind 1 reads at index and then increments it.
        this.index = 0;
    }
}
