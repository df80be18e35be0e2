package unnamed;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

/** Collections built from arrays. */
public final class ArrayLookup {
    private ArrayLookup() {
    }

    /** A new set of the elements, in array order. */
    public static <T> Set<T> toSet(T[] elements) {
        return new LinkedHashSet<>(Arrays.asList(elements));
    }

    public static <T> Set<T> asSet(T[] elements) {
        return toSet(elements);
    }
}
