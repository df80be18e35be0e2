package unnamed;

import java.util.List;
import java.util.Map;

/** The primitives of a keyset, grouped by the output prefix of their keys (PrimitiveSetBuilder.build). */
public final class PrimitiveSet {
    public final Map<OutputPrefix, List<Object>> entries;

    public PrimitiveSet(Map<OutputPrefix, List<Object>> entries) {
        this.entries = entries;
    }
}
