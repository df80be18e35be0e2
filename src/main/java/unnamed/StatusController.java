package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Sizes kept by name (package names, or total keys such as "ics"): a missing name reads as 0.
 * count is the number of names held.
 */
public final class StatusController {
    private final LinkedHashMap<String, Long> sizes = new LinkedHashMap<>();
    public int count;

    public StatusController(Object unused) {
    }

    public StatusController(int kind) {
    }

    public long get(String name) {
        Long size = sizes.get(name);
        return size == null ? 0L : size;
    }

    public long getSize(String name) {
        return get(name);
    }

    public long sizeOf(String name) {
        return get(name);
    }

    public void put(String name, long size) {
        sizes.put(name, size);
        count = sizes.size();
    }

    public void clear() {
        sizes.clear();
        count = 0;
    }

    public void reset() {
        clear();
    }

    /** Adds (or replaces) every size the other holds. */
    public void update(StatusController other) {
        for (Map.Entry<String, Long> e : other.sizes.entrySet()) {
            put(e.getKey(), e.getValue());
        }
    }

    /** Holds exactly the sizes the other holds. */
    public void copyFrom(StatusController other) {
        clear();
        update(other);
    }
}
