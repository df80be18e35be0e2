/*
 * Wraps an AppCacheListener used as a multi-value map, in which a slot holds either a single value
 * or an ElementList of values. The static helpers work on such maps directly. flatten gathers
 * every stored value into one list, and removeLast pops the last value stored under the null key.
 * The wrapper itself only hands equality, hashing and its text form to the map.
 */
package unnamed;

import java.util.NoSuchElementException;

public final class MultiValueMap {

    public final AppCacheListener map;

    public MultiValueMap(AppCacheListener map) {
        this.map = map;
    }

    // Collects all values of the map, spreading list values into their elements.
    public static final ElementList flatten(AppCacheListener $receiver) {
        if ($receiver.isEmpty())
            return EmptyList.EMPTY;

        ElementList result = new ElementList();
        Object[] values = $receiver.values;
        long[] metadata = $receiver.metadata;
        int lastIndex = metadata.length - 2;
        if (lastIndex >= 0) {
            int i = 0;
            while (true) {
                long slots = metadata[i];
                // Skips groups whose eight slots are all free.
                if ((~slots << 7 & slots & 0x8080808080808080L) != 0x8080808080808080L) {
                    // This yields 8 for each group before lastIndex and 7 for the last one. For i
                    // = 2 and lastIndex = 5, ~(-3) is 2 and 2 >>> 31 is 0, giving 8. For i ==
                    // lastIndex, ~0 is -1 and -1 >>> 31 is 1, giving 7.
                    int groupSize = 8 - (~(i - lastIndex) >>> 31);
                    for (int j = 0; j < groupSize; j++) {
                        // A control byte below 128, with its high bit clear, marks a filled slot,
                        // and slot j of group i maps to values[i * 8 + j].
                        if ((0xffL & slots) < 128L) {
                            Object obj = values[(i << 3) + j];

                            if (obj instanceof ElementList) {
                                ElementList list = (ElementList) obj;
                                if (!list.isEmpty()) {
                                    int newElementSize = result.size + list.size;

                                    Object[] content = result.content;
                                    if (content.length < newElementSize)
                                        result.grow(newElementSize, content);

                                    // Copies the list's elements into result starting at the old
                                    // result.size, after the backing array has been grown to fit.
                                    ArrayUtils.copyInto(result.size, 0, list.size, list.content, result.content);

                                    result.size += list.size;
                                }
                            }

                            else
                                result.add(obj);
                        }
                        // Moves the next slot's control byte into the low eight bits.
                        slots >>= 8;
                    }
                    // Only the last group is short, so finishing it ends the scan.
                    if (groupSize != 8)
                        return result;
                }
                if (i == lastIndex)
                    return result;
                i++;
            }
        }

        return result;
    }

    /**
     * Works on the entry under the null key. A missing entry gives null, a bare value is removed
     * and returned, and an empty list throws NoSuchElementException.
     */
    public static final Object removeLast(AppCacheListener $receiver) {
        Object orNull = $receiver.get(null);

        if (orNull == null)
            return null;

        if (orNull instanceof ElementList) {  // is a list, remove element from that

            if (((ElementList) orNull).isEmpty())
                throw new NoSuchElementException("List is empty.");

            Object removed = ((ElementList) orNull).get(((ElementList) orNull).size - 1);

            ((ElementList) orNull).removeAt(((ElementList) orNull).size - 1);

            if (((ElementList) orNull).isEmpty())
                $receiver.remove(null);
            // When one element is left, the entry is replaced by that element itself, so for
            // example a list [a, b] becomes the bare value a once b is popped.
            if (((ElementList) orNull).size == 1) {
                $receiver.set(null, ((ElementList) orNull).first());
            }

            return removed;
        } else {
            $receiver.remove(null);
            return orNull;
        }
    }

    public static AppCacheListener create() {
        return new AppCacheListener(null);
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof MultiValueMap) {
            AppCacheListener otherMap = ((MultiValueMap) other).map;

            if ((map).equals(otherMap))
                return true;

            return false;
        }

        return false;
    }

    @Override
    public final int hashCode() {
        return map.hashCode();
    }

    @Override
    public final String toString() {
        return "MultiValueMap(map=" + map + ')';
    }
}
