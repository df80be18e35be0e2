/*
 * Growable object array that builds either a sorted, deduplicated SortedSnapshot or an
 * ImmutableArray from its current contents. build and buildList hand the backing array to
 * ImmutableArray.fromArray and mark it shared. The next add or addCompacting then copies it before
 * writing, so results already returned are not overwritten. addCompacting, when the array is full,
 * first sorts and removes duplicates and grows only if that leaves no room.
 */
package unnamed;

import java.util.Arrays;

public final class ArrayBuilder extends FontRequestListener {
    public Object[] elements;
    public int size;
    public boolean shared;

    public ArrayBuilder(int i) {
        this.elements = new Object[i];
        this.size = 0;
    }

    public final void add(Object obj) {
        // Calling getClass() makes a null element throw NullPointerException before any state
        // changes.
        obj.getClass();
        int i = this.size + 1;
        Object[] objArr = this.elements;
        // Growing already makes a new array, so shared is cleared. A shared array that still has
        // room is cloned instead.
        if (objArr.length < i) {
            this.elements = Arrays.copyOf(objArr, FontRequestListener.newCapacity(objArr.length, i));
            this.shared = false;
        } else if (this.shared) {
            this.elements = (Object[]) objArr.clone();
            this.shared = false;
        }
        Object[] objArr2 = this.elements;
        int i2 = this.size;
        this.size = i2 + 1;
        objArr2[i2] = obj;
    }

    public final void addCompacting(Object obj) {
        obj.getClass();
        if (this.shared) {
            Object[] objArr = this.elements;
            this.elements = Arrays.copyOf(objArr, objArr.length);
            this.shared = false;
        }
        if (this.size == this.elements.length) {
            // drop duplicates first, then grow only if still needed
            sortAndDedup();
            int i = this.size;
            // If deduplication freed slots, the computed capacity may not exceed the current
            // length, and the array is then kept as is.
            int newLength = FontRequestListener.newCapacity(i, i + 1);
            Object[] objArr = this.elements;
            if (newLength > objArr.length) {
                this.elements = Arrays.copyOf(objArr, newLength);
            }
        }
        this.elements[this.size++] = obj;
    }

    public final SortedSnapshot build() {
        sortAndDedup();
        int i = this.size;
        ElementComparator elementComparator = ElementComparator.INSTANCE;
        // An empty builder returns an empty snapshot without marking its array shared.
        if (i == 0) {
            return SortedSnapshots.emptyOf(elementComparator);
        }
        this.shared = true;
        // initializes SortedSnapshot's static state
        Object placeholder = SortedSnapshot.PLACEHOLDER;
        Object[] objArr = this.elements;
        ImmutableArray list = ImmutableArray.fromArray(this.size, objArr);
        return new SortedSnapshot(list, elementComparator);
    }

    public final ImmutableArray buildList() {
        this.shared = true;
        Object[] objArr = this.elements;
        return ImmutableArray.fromArray(this.size, objArr);
    }

    public ArrayBuilder() {
    }

    /**
     * Sorts the first size entries. i2 reads and i3 writes, and an entry is kept only if it
     * compares strictly greater than the last kept one. For example, [b, a, b] sorts to [a, b, b]
     * and compacts to [a, b, null] with size 2. After sorting, a negative compare on neighbours
     * means the comparator is inconsistent, so an AssertionError is thrown.
     */
    public void sortAndDedup() {
        int i = this.size;
        if (i == 0) {
            return;
        }
        Object[] objArr = this.elements;
        ElementComparator elementComparator = ElementComparator.INSTANCE;
        Arrays.sort(objArr, 0, i, elementComparator);
        int i2 = 1;
        int i3 = 1;
        while (true) {
            int i4 = this.size;
            Object[] objArr2 = this.elements;
            if (i2 < i4) {
                int compare = elementComparator.compare(objArr2[i3 - 1], objArr2[i2]);
                if (compare < 0) {
                    Object[] objArr3 = this.elements;
                    objArr3[i3] = objArr3[i2];
                    i3++;
                } else if (compare > 0) {
                    throw new AssertionError("Comparator " + elementComparator + " compare method violates its contract");
                }
                i2++;
            } else {
                Arrays.fill(objArr2, i3, i4, (Object) null);
                this.size = i3;
                return;
            }
        }
    }
}
