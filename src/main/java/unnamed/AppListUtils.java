package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function1;

/**
 * Collection helpers: read-only copies in source order, appending, sorting and joining to text.
 */
public final class AppListUtils {
    private AppListUtils() {
    }

    /** A read-only list of items in their order. */
    public static <T> List<T> toList(Iterable<? extends T> items) {
        ArrayList<T> list = new ArrayList<>();
        for (T item : items) {
            list.add(item);
        }
        return Collections.unmodifiableList(list);
    }

    /** A read-only set of items in their order, without repeats. */
    public static <T> Set<T> toSet(Iterable<? extends T> items) {
        LinkedHashSet<T> set = new LinkedHashSet<>();
        for (T item : items) {
            set.add(item);
        }
        return Collections.unmodifiableSet(set);
    }

    public static <T> Set<T> toImmutableSet(Iterable<? extends T> items) {
        return toSet(items);
    }

    /** A new writable set with the items of a set, in their order. */
    public static <T> Set<T> copySet(Iterable<? extends T> items) {
        LinkedHashSet<T> set = new LinkedHashSet<>();
        for (T item : items) {
            set.add(item);
        }
        return set;
    }

    /** A new list of items followed by element. */
    public static <T> List<T> plus(Iterable<? extends T> items, T element) {
        ArrayList<T> list = new ArrayList<>();
        for (T item : items) {
            list.add(item);
        }
        list.add(element);
        return list;
    }

    /** A new list of items in the order comparator gives; equal items keep their order. */
    public static <T> List<T> sortedWith(Iterable<? extends T> items, Comparator<? super T> comparator) {
        ArrayList<T> list = new ArrayList<>();
        for (T item : items) {
            list.add(item);
        }
        Collections.sort(list, comparator);
        return list;
    }

    /** items split into lists of size items each, the last one possibly shorter. */
    public static <T> List<List<T>> chunk(int size, Iterable<? extends T> items) {
        if (size <= 0) {
            throw new IllegalArgumentException("size " + size + " must be greater than zero.");
        }
        ArrayList<List<T>> chunks = new ArrayList<>();
        ArrayList<T> current = null;
        for (T item : items) {
            if (current == null || current.size() == size) {
                current = new ArrayList<>(size);
                chunks.add(current);
            }
            current.add(item);
        }
        return chunks;
    }

    /** Adds every item to destination and returns destination. */
    public static <T, C extends java.util.Collection<? super T>> C copyAll(Iterable<? extends T> items, C destination) {
        for (T item : items) {
            destination.add(item);
        }
        return destination;
    }

    public static String join(Iterable<?> items, CharSequence separator, CharSequence prefix, CharSequence postfix,
            int limit, Object transform, int defaults) {
        return joinToString(items, separator, prefix, postfix, limit, transform, defaults);
    }

    /**
     * The items as text: prefix, the items with separator between them, postfix. A set bit of
     * defaults takes that argument's default instead: 1 separator (", "), 2 prefix (""), 4
     * postfix (""), 8 limit (none), 32 transform (the item's own text). With a limit, the items
     * past it are shown as "...". transform, when used, is a Function1 from item to text.
     */
    @SuppressWarnings("unchecked")
    public static String joinToString(Iterable<?> items, CharSequence separator, CharSequence prefix,
            CharSequence postfix, int limit, Object transform, int defaults) {
        if ((defaults & 1) != 0) {
            separator = ", ";
        }
        if ((defaults & 2) != 0) {
            prefix = "";
        }
        if ((defaults & 4) != 0) {
            postfix = "";
        }
        if ((defaults & 8) != 0) {
            limit = -1;
        }
        if ((defaults & 32) != 0) {
            transform = null;
        }
        StringBuilder sb = new StringBuilder();
        sb.append(prefix);
        int count = 0;
        for (Object item : items) {
            if (++count > 1) {
                sb.append(separator);
            }
            if (limit >= 0 && count > limit) {
                sb.append("...");
                break;
            }
            if (transform != null) {
                sb.append((CharSequence) ((Function1<Object, Object>) transform).invoke(item));
            } else if (item instanceof CharSequence) {
                sb.append((CharSequence) item);
            } else if (item instanceof Character) {
                sb.append(((Character) item).charValue());
            } else {
                sb.append(item);
            }
        }
        sb.append(postfix);
        return sb.toString();
    }
}
