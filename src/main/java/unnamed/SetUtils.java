package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Read-only sets that keep the order of their source.
 */
public final class SetUtils {
    private SetUtils() {
    }

    /** A read-only copy of items, in their order, without repeats. */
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

    public static <T> Set<T> snapshot(Iterable<? extends T> items) {
        return toSet(items);
    }

    public static <T> Set<T> setOf(T[] items) {
        return toSet(Arrays.asList(items));
    }
}
