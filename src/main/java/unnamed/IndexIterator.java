/*
 * Iterates by a shared position over one of three sources chosen by kind: kind 0 yields each index
 * of a StringHolder's string as decimal text, kind 1 yields each character, and other kinds yield
 * Indexable elements. Length or size is read on every call, and position moves only when an
 * element is returned.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class IndexIterator implements Iterator {
    public int position = 0;
    public final Object source;
    public final int kind;

    public IndexIterator(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final boolean hasNext() {
        // Kinds 0 and 1 both end at the string's length; for "abc" true comes back at positions 0
        // to 2.
        switch (kind) {
            case 0: {
                int n;
                StringHolder or = (StringHolder) source;
                String string = or.value;
                if (position < string.length()) {
                    n = 1;
                } else {
                    n = 0;
                }
                return n != 0;
            }
            case 1: {
                StringHolder stringHolder = (StringHolder) source;
                int n = stringHolder.value.length();
                int n1 = position >= n ? 0 : 1;
                return n1 != 0;
            }
            default: {
                int n;
                Indexable indexable = (Indexable) source;
                if (position < indexable.size()) {
                    n = 1;
                } else {
                    n = 0;
                }
                return n != 0;
            }
        }
    }

    @Override
    public final Object next() {
        switch (kind) {
            // For "abc" the calls give "0", "1", "2" as StringHolder values: the index, not the
            // character.
            case 0: {
                StringHolder string;
                StringHolder holder = (StringHolder) source;
                int n = holder.value.length();
                int n2 = position;
                if (n2 < n) {
                    position = n2 + 1;
                    string = new StringHolder(String.valueOf(n2));
                } else {
                    // If NoSuchElements.throwNoSuchElement returns instead of throwing, next
                    // returns null and position stays.
                    NoSuchElements.throwNoSuchElement();
                    string = null;
                }
                return string;
            }
            case 1: {
                char c;
                StringHolder holder = (StringHolder) source;
                StringHolder item;
                int n = holder.value.length();
                int n4 = position;
                if (n4 < n) {
                    position = n4 + 1;
                    // For "abc" this yields "a", "b", "c", each as a one-character StringHolder.
                    c = holder.value.charAt(n4);
                    item = new StringHolder(String.valueOf(c));
                } else {
                    NoSuchElements.throwNoSuchElement();
                    item = null;
                }
                return item;
            }
            default: {
                Object object;
                Indexable indexable = (Indexable) source;
                // Past the end nothing is advanced and the NoSuchElementException names the index.
                boolean inBounds = position < indexable.size();
                int index = position;
                if (inBounds) {
                    position = index + 1;
                    object = indexable.get(index);
                } else {
                    // 21 is the length of "Out of bounds index: ", so index 7 reserves 22 chars.
                    StringBuilder stringConcat = new StringBuilder(String.valueOf(index).length() + 21);
                    throw new NoSuchElementException(HashUtils.appendValues(stringConcat, "Out of bounds index: ", index));
                }
                return object;
            }
        }
    }
}
