/*
 * Maps int keys to objects in two parallel arrays kept sorted by key, and finds entries by binary
 * search. remove only marks a slot with the shared TOMBSTONE value and sets garbage.
 * compactEntries later squeezes those slots out, and size, keyAt and valueAt run it first so their
 * indexes cover live entries only. put reuses a tombstoned slot at the insertion point, otherwise
 * shifts later entries right, growing the arrays when they are full. append skips the search when
 * the key is larger than the last stored key.
 */
package unnamed;

import java.util.Arrays;

public final class SparseMap implements Cloneable {

    /**
     * True when some of the first size slots hold TOMBSTONE and wait for compaction.
     */
    public boolean garbage;

    public int[] keys;

    /**
     * Counts used slots including tombstones until compaction; call size() for the live count.
     */
    public int size;
    public Object[] values;

    public SparseMap() {
        // rounds the initial capacity of 10 entries up to an ideal allocation size
        int i = 4;
        int capacity;
        while (true) {
            // Fallback if no power of two is tried: the requested 40 bytes are used as is.
            capacity = 40;
            if (i >= 32) {
                break;
            }
            // Tries 2^i - 12 bytes from i = 4, giving 4, 20, then 52; 52 is the first value that
            // reaches 40, so each array gets 52 / 4 = 13 slots.
            capacity = (1 << i) - 12;
            if (40 <= capacity) {
                break;
            }
            i++;
        }
        int length = capacity / 4;
        this.keys = new int[length];
        this.values = new Object[length];
    }

    public final String toString() {
        if (size() <= 0) {
            return "{}";
        }
        // Presizes the buffer at about 28 chars per entry.
        StringBuilder buffer = new StringBuilder(this.size * 28);
        buffer.append('{');
        for (int i = 0; i < this.size; i++) {
            if (i > 0) {
                buffer.append(", ");
            }
            buffer.append(keyAt(i));
            buffer.append('=');
            Object value = valueAt(i);
            // A map that contains itself prints a placeholder instead of recursing.
            if (value != this) {
                buffer.append(value);
            } else {
                buffer.append("(this Map)");
            }
        }
        buffer.append('}');
        return buffer.toString();
    }

    public final void put(int i, Object obj) {
        // A negative result encodes the insertion point as its complement, which ~ decodes below.
        int i2 = ThemeUtils.binarySearchInt(this.size, i, this.keys);
        if (i2 >= 0) {
            this.values[i2] = obj;
            return;
        }
        int i3 = ~i2;
        // Reuses a tombstoned slot at the insertion point in place. Sorting holds because the new
        // key lies between that slot's neighbours.
        if (i3 < this.size && this.values[i3] == ThemeUtils.TOMBSTONE) {
            this.keys[i3] = i;
            this.values[i3] = obj;
            return;
        }
        // Compacts only when the arrays are full, then searches again because compaction moves
        // entries and changes the insertion point.
        if (this.garbage && this.size >= this.keys.length) {
            ThemeUtils.compactEntries(this);
            i3 = ~ThemeUtils.binarySearchInt(this.size, i, this.keys);
        }
        int i4 = this.size;
        if (i4 >= this.keys.length) {
            // Asks for (size + 1) * 4 bytes and rounds up to 2^k - 12 as the constructor does; for
            // example, size 13 asks for 56, which rounds to 116 and gives 29 slots.
            int i5 = (i4 + 1) * 4;
            int i6 = 4;
            while (true) {
                if (i6 < 32) {
                    int i7 = (1 << i6) - 12;
                    if (i5 <= i7) {
                        i5 = i7;
                        break;
                    }
                    i6++;
                } else {
                    break;
                }
            }
            int[] nkeys = Arrays.copyOf(this.keys, i5 / 4);
            this.keys = nkeys;
            this.values = Arrays.copyOf(this.values, nkeys.length);
        }
        int i8 = this.size;
        // Opens slot i3 by moving the entries from i3 up to size one place to the right, unless
        // the new key goes at the end.
        if (i8 - i3 != 0) {
            int[] iArr = this.keys;
            ArrayCopy.shiftInts(i3 + 1, i3, i8, iArr, iArr);
            Object[] objArr = this.values;
            ArrayCopy.shiftObjects(i3 + 1, i3, this.size, objArr, objArr);
        }
        this.keys[i3] = i;
        this.values[i3] = obj;
        this.size++;
    }

    public final int keyAt(int i) {
        // Compacts first so i indexes only live entries.
        if (this.garbage) {
            ThemeUtils.compactEntries(this);
        }
        if (i >= this.size || i < 0) {
            throw new ArrayIndexOutOfBoundsException();
        }
        return this.keys[i];
    }

    @Override
    public final SparseMap clone() throws CloneNotSupportedException {
        // super.clone copies the fields shallowly. Cloning both arrays keeps the copy from sharing
        // storage, though the stored value objects are still shared.
        SparseMap clone = (SparseMap) super.clone();
        clone.keys = this.keys.clone();
        clone.values = this.values.clone();
        return clone;
    }

    public final void clear() {
        int i = this.size;
        Object[] obj = this.values;
        // Nulls the values to drop their references; the keys are left in place because size 0
        // hides them.
        for (int i2 = 0; i2 < i; i2++) {
            obj[i2] = null;
        }
        this.size = 0;
        this.garbage = false;
    }

    public final Object get(int i) {
        Object value;
        int i2 = ThemeUtils.binarySearchInt(this.size, i, this.keys);
        // A missing key and a removed key both give null, so a stored null value can't be told
        // apart from absence.
        if (i2 < 0 || (value = this.values[i2]) == ThemeUtils.TOMBSTONE) {
            return null;
        }
        return value;
    }

    public final void remove(int i) {
        int i2 = ThemeUtils.binarySearchInt(this.size, i, this.keys);
        // Removing a missing or already removed key does nothing. Otherwise the slot stays where
        // it is, so the keys remain sorted until compaction.
        if (i2 >= 0 && this.values[i2] != ThemeUtils.TOMBSTONE) {
            this.values[i2] = ThemeUtils.TOMBSTONE;
            this.garbage = true;
        }
    }

    public final void append(int i, Object obj) {
        // Falls back to put unless the key is strictly greater than the last stored key. That case
        // can be written at the end with no search or shift.
        if (this.size != 0 && i <= this.keys[this.size - 1]) {
            put(i, obj);
            return;
        }
        // Compacts only when the arrays are full, which may free room and avoid growing them.
        if (this.garbage && this.size >= this.keys.length) {
            ThemeUtils.compactEntries(this);
        }
        int i2 = this.size;
        if (i2 >= this.keys.length) {
            // Uses the same growth rounding as put.
            int i3 = (i2 + 1) * 4;
            int i4 = 4;
            while (true) {
                if (i4 < 32) {
                    int i5 = (1 << i4) - 12;
                    if (i3 <= i5) {
                        i3 = i5;
                        break;
                    }
                    i4++;
                } else {
                    break;
                }
            }
            int[] nkeys = Arrays.copyOf(this.keys, i3 / 4);
            this.keys = nkeys;
            this.values = Arrays.copyOf(this.values, nkeys.length);
        }
        this.keys[i2] = i;
        this.values[i2] = obj;
        this.size = i2 + 1;
    }

    public final Object valueAt(int i) {
        if (this.garbage) {
            ThemeUtils.compactEntries(this);
        }
        if (i >= this.size || i < 0) {
            throw new ArrayIndexOutOfBoundsException();
        }
        return this.values[i];
    }

    public final int size() {
        // Compacts first because the size field also counts tombstoned slots.
        if (this.garbage) {
            ThemeUtils.compactEntries(this);
        }
        return this.size;
    }
}
