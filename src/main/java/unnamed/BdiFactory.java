package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Makes the mutable sets the widget states keep their package names in. The sets keep insertion
 * order, as the string sets stored in the preferences are read back and written out again.
 */
public final class BdiFactory {
    private static final BdiFactory INSTANCE = new BdiFactory();

    private BdiFactory() {
    }

    public static BdiFactory create() {
        return INSTANCE;
    }

    public <T> Set<T> newSet() {
        return new LinkedHashSet<T>();
    }
}
