package unnamed;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Sizes kept by name (package names, or total keys such as "ics"): a missing name reads as 0.
 * count is the number of names held.
 */
public final class StatusController {
    private final LinkedHashMap<String, Long> sizes = new LinkedHashMap<>();
    /** Names whose size is held as it is: a put for one of them is dropped. */
    private final HashSet<String> ignored = new HashSet<>();
    public int count;

    /** Told each name held with its size, in the order they were first put. */
    public interface EntryVisitor {
        void visit(String name, long size);
    }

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
        if (ignored.contains(name)) {
            return;
        }
        sizes.put(name, size);
        count = sizes.size();
    }

    /** Drops every size, and the names held as they are. */
    public void clear() {
        sizes.clear();
        ignored.clear();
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

    /** Adds (or replaces) every size the other holds: the same as update. */
    public void putAll(StatusController other) {
        update(other);
    }

    /**
     * The names (package names) whose sizes held now stand: later puts for them are dropped. A
     * null set holds none.
     */
    public void setIgnoredPackages(Set names) {
        ignored.clear();
        if (names != null) {
            for (Object name : names) {
                ignored.add((String) name);
            }
        }
    }

    /** The name at index (0 .. count - 1), in the order the names were first put. */
    public String keyAt(int index) {
        int i = 0;
        for (String name : sizes.keySet()) {
            if (i++ == index) {
                return name;
            }
        }
        throw new IndexOutOfBoundsException("index " + index + ", count " + count);
    }

    /** The size held at index, in the same order as keyAt. */
    public long valueAt(int index) {
        return get(keyAt(index));
    }

    /** Hands each name held, with its size, to visitor. */
    public void forEachEntry(EntryVisitor visitor) {
        for (Map.Entry<String, Long> e : sizes.entrySet()) {
            visitor.visit(e.getKey(), e.getValue());
        }
    }
}
