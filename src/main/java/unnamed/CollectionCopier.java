/*
 * Appends the elements of an iterable to a MutableList while rejecting nulls, except that an
 * ImmutableCollection2 source is added in a single addAll call. copyInto reserves room when the
 * source size is known, then copies by index or by iterator. On the first null it hands the list
 * and its starting size to throwNullElement, which trims the list back to that size and throws.
 */
package unnamed;

import ads_mobile_sdk.d71;
import ads_mobile_sdk.md2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.RandomAccess;

public abstract class CollectionCopier implements Cloneable {

    /*
     * Adds all elements of {@code iterable} to {@code mutableList}. If an element is null,
     * the elements added by this call are removed again and a NullPointerException is thrown.
     */
    public static void copyInto(Iterable iterable, MutableList mutableList) {
        d71.a(iterable);
        // This branch does no per-element null check.
        if (iterable instanceof ImmutableCollection2) {
            mutableList.addAll((Collection) iterable);
            return;
        }
        Iterable obj = iterable;
        int i = 0;
        // Capacity is reserved only when the source reports its size; other iterables grow the
        // list as they go.
        if (obj instanceof Collection) {
            int i2 = ((Collection) obj).size();
            if (mutableList instanceof ArrayList) {
                ((ArrayList) mutableList).ensureCapacity(mutableList.size() + i2);
            } else {
                if (mutableList instanceof md2) {
                    ((md2) mutableList).b(mutableList.size() + i2);
                }
            }
        }
        // The starting size marks where rollback stops, so elements that were in the list before
        // this call survive.
        int size = mutableList.size();
        if (obj instanceof List && (obj instanceof RandomAccess)) {
            List list = (List) obj;
            int size2 = list.size();
            while (i < size2) {
                Object obj2 = list.get(i);
                if (obj2 != null) {
                    mutableList.add(obj2);
                    i++;
                } else {
                    throwNullElement(size, mutableList);
                    // throwNullElement never returns, so this statement is never reached.
                    throw null;
                }
            }
            return;
        }
        Iterator it = obj.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            if (next != null) {
                mutableList.add(next);
            } else {
                throwNullElement(size, mutableList);
                throw null;
            }
        }
    }

    public static void throwNullElement(int i, MutableList mutableList) {
        // The reported index counts the elements added before the null; starting size 3 with two
        // added gives index 2.
        String format = HashUtils.format(mutableList.size() - i, "Element at index ", " is null.");
        // Removing from the end down to the start mark keeps the lower indices valid while the
        // list shrinks.
        for (int size = mutableList.size() - 1; size >= i; size--) {
            mutableList.remove(size);
        }
        throw new NullPointerException(format);
    }
}
