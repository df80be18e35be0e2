/*
 * Static helpers for bulk changes to Java collections: adding an array or an iterable, popping the
 * last list element, and removing the elements whose predicate result equals a given boolean.
 * removeWhere works through the iterator and can serve any AbstractCollection. removeWhereFast
 * compacts an ArrayList in place and then trims its tail. Both return whether anything was
 * removed.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

public abstract class CollectionUtils extends CollectionsBase {
    public static void addAllArray(AbstractCollection abstractCollection, Object[] objArr) {
        abstractCollection.addAll((Collection) Arrays.asList(objArr));
    }

    public static void addAllIterable(Collection collection, Iterable iterable) {
        // Collections are added in one addAll call; other iterables are added element by element.
        if (iterable instanceof Collection) {
            collection.addAll((Collection) iterable);
            return;
        }
        for (Object obj : iterable) {
            collection.add(obj);
        }
    }

    /**
     * Throws NoSuchElementException on an empty list; removeLastOrNull returns null instead.
     */
    public static Object removeLastOrThrow(List list) {
        if (list.isEmpty()) {
            throw new NoSuchElementException("List is empty.");
        }
        return list.remove(AppUtils.lastIndexOf(list));
    }

    // Moves the kept elements to the front, then trims the tail.
    public static final boolean removeWhereFast(ArrayList arrayList, UnaryFunction predicate, boolean z) {
        int iLastIndexOf = AppUtils.lastIndexOf(arrayList);
        int writeIndex;
        if (iLastIndexOf >= 0) {
            int readIndex = 0;
            writeIndex = 0;
            while (true) {
                Object obj = arrayList.get(readIndex);
                // An element is kept when the predicate result differs from z, and it is copied
                // down to writeIndex, so order is kept. Example: [a,b,c,d] with a predicate true
                // for b and d, and z=true, becomes [a,c,c,d] with writeIndex 2.
                if (((Boolean) predicate.invoke(obj)).booleanValue() != z) {
                    if (writeIndex != readIndex) {
                        arrayList.set(writeIndex, obj);
                    }
                    writeIndex++;
                }
                if (readIndex == iLastIndexOf) {
                    break;
                }
                readIndex++;
            }
        } else {
            writeIndex = 0;
        }
        // Removes from the end down to writeIndex, so no element shifts; the example then drops
        // indices 3 and 2, leaving [a,c]. An empty list or a list with nothing removed returns
        // false.
        if (writeIndex < arrayList.size()) {
            int removeIndex = AppUtils.lastIndexOf(arrayList);
            if (writeIndex <= removeIndex) {
                while (true) {
                    arrayList.remove(removeIndex);
                    if (removeIndex == writeIndex) {
                        return true;
                    }
                    removeIndex--;
                }
            }
            return true;
        }
        return false;
    }

    public static Object removeLastOrNull(List list) {
        if (list.isEmpty()) {
            return null;
        }
        return list.remove(AppUtils.lastIndexOf(list));
    }

    public static final boolean removeWhere(AbstractCollection abstractCollection, UnaryFunction predicate, boolean z) {
        Iterator itIterator = abstractCollection.iterator();
        boolean z2 = false;
        while (itIterator.hasNext()) {
            // Removes each element whose predicate result equals z, which is the same sense as
            // removeWhereFast.
            if (((Boolean) predicate.invoke(itIterator.next())).booleanValue() == z) {
                itIterator.remove();
                z2 = true;
            }
        }
        return z2;
    }

}
