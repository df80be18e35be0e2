package unnamed;

import java.util.ArrayList;
import java.util.Collection;

/**
 * A read view of what a billing Cache holds (Cache.get).
 */
public final class PrefsHolder {
    private final Collection values;

    public PrefsHolder(Collection values) {
        this.values = values;
    }

    /** A copy of the values held now, in the order they were put. */
    public Collection snapshot() {
        return new ArrayList(values);
    }
}
