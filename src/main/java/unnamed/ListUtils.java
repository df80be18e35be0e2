package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.NoSuchElementException;

/**
 * List helpers with Kotlin's semantics.
 */
public final class ListUtils {
    public static final List EMPTY_LIST = Collections.emptyList();

    private ListUtils() {
    }

    public static ArrayList toArrayList(Collection collection) {
        return new ArrayList(collection);
    }

    /** Removes and returns the first element; an empty list is an error. */
    public static Object removeFirstOrThrow(List list) {
        if (list.isEmpty()) {
            throw new NoSuchElementException("List is empty.");
        }
        return list.remove(0);
    }

    /** Adds every element of source to destination, in order, and returns destination. */
    public static <T extends Collection> T copyInto(Iterable source, T destination) {
        for (Object element : source) {
            destination.add(element);
        }
        return destination;
    }

    /** The size of a collection, or the default for other iterables. */
    public static int sizeHint(Iterable iterable, int defaultSize) {
        return iterable instanceof Collection ? ((Collection) iterable).size() : defaultSize;
    }
}
