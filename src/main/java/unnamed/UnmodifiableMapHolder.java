/*
 * Wraps a map and delegates equals, hashCode and toString to it, so two holders are equal exactly
 * when their maps are. EMPTY wraps an unmodifiable view of an empty HashMap.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class UnmodifiableMapHolder {
    public static final UnmodifiableMapHolder EMPTY;
    public final Map map;

    static {
        HashMap hashMap = new HashMap<>();
        Map unmodifiableMap = Collections.unmodifiableMap(hashMap);
        EMPTY = new UnmodifiableMapHolder(unmodifiableMap);
    }

    /**
     * The map is stored as given, neither copied nor wrapped, so later changes to it show through
     * this holder.
     */
    public UnmodifiableMapHolder(Map map2) {
        this.map = map2;
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof UnmodifiableMapHolder)) {
            return false;
        }
        return this.map.equals(((UnmodifiableMapHolder) o).map);
    }

    @Override
    public final int hashCode() {
        return this.map.hashCode();
    }

    @Override
    public final String toString() {
        return this.map.toString();
    }
}
