/*
 * Fixed hash set backed by two arrays: elements holds the members in order for iteration and
 * copying, while table is an open-addressed probe table used only by contains. Hash code and size
 * are stored at construction rather than computed. The read methods return or copy those stored
 * values, and EMPTY uses a zero-length array for both.
 */
package unnamed;

import java.util.Iterator;

public final class ImmutableHashSet extends dyt {
    public static final Object[] EMPTY_ARRAY = new Object[0];

    /**
     * Both arrays are empty, so contains returns false at once.
     */
    public static final ImmutableHashSet EMPTY = new ImmutableHashSet(0, 0, 0, EMPTY_ARRAY, EMPTY_ARRAY);
    public final transient Object[] elements;
    public final transient int hash;
    public final transient Object[] table;
    public final transient int mask;
    public final transient int size;

    public ImmutableHashSet(int hash, int mask, int size, Object[] elements, Object[] table) {
        this.elements = elements;
        this.hash = hash;
        this.table = table;
        this.mask = mask;
        this.size = size;
    }

    @Override
    public boolean contains(Object object) {
        if (object == null) {
            return false;
        }
        Object[] slots = this.table;
        if (slots.length == 0) {
            return false;
        }
        // Linear probing over the hash table
        int index = lt1.躔(object.hashCode());
        // Probing stops only at a match or a null slot, so the table must keep at least one null
        // entry for a search for an absent object to end.
        while (true) {
            int i = this.mask & index;
            Object candidate = slots[i];
            if (candidate == null) {
                return false;
            }
            if (candidate.equals(object)) {
                return true;
            }
            // The next index is masked again at the top of the loop; with mask 7, slot 7 wraps to
            // 0.
            index = i + 1;
        }
    }

    @Override
    public int hashCode() {
        return this.hash;
    }

    @Override
    public Iterator iterator() {
        return 蘹_2();
    }

    @Override

    public int size() {
        return this.size;
    }

    @Override
    public int ゲ() {
        return 0;
    }

    @Override
    public int 纍() {
        return this.size;
    }

    @Override
    public gnm 蘹_2() {
        return 蘩().listIterator(0);
    }

    @Override
    public ihg 躔() {
        Object[] array = this.elements;
        return ihg.齏(this.size, array);
    }

    @Override
    public boolean 鐿() {
        return false;
    }

    @Override
    public Object[] 鸄() {
        return this.elements;
    }

    /**
     * Copies the first size elements to the start of target, which must hold at least that many,
     * and returns the count.
     */
    @Override
    public int 麜(Object[] target) {
        Object[] source = this.elements;
        int i = this.size;
        System.arraycopy(source, 0, target, 0, i);
        return i;
    }
}
