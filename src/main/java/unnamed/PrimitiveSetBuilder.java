package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

/** Collects primitives under the output prefix of their keys, in order of adding. */
public final class PrimitiveSetBuilder {
    public final byte kind;
    public final LinkedHashMap<OutputPrefix, List<Object>> entries = new LinkedHashMap<>();

    public PrimitiveSetBuilder(byte kind) {
        this.kind = kind;
    }

    public final PrimitiveSetBuilder addPrimitive(OutputPrefix prefix, Object primitive) {
        List<Object> list = entries.get(prefix);
        if (list == null) {
            list = new ArrayList<>();
            entries.put(prefix, list);
        }
        list.add(primitive);
        return this;
    }

    public final PrimitiveSet build() {
        return new PrimitiveSet(Collections.unmodifiableMap(new LinkedHashMap<>(entries)));
    }
}
