package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * A fixed set of names, kept in the order given.
 */
public final class TypeNames {
    public final Set<String> names;

    private TypeNames(Set<String> names) {
        this.names = names;
    }

    public static TypeNames of(String... names) {
        return new TypeNames(Collections.unmodifiableSet(new LinkedHashSet<>(Arrays.asList(names))));
    }
}
