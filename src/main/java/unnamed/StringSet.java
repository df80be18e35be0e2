package unnamed;

import java.util.Collection;
import java.util.LinkedHashSet;

/** A set of strings in the order they were added. */
public class StringSet extends LinkedHashSet<String> {
    public StringSet() {
    }

    public StringSet(int initialCapacity) {
        super(Math.max(initialCapacity, 1));
    }

    public StringSet(Collection<? extends String> items) {
        super(items);
    }
}
