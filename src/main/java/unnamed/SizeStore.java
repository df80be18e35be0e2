package unnamed;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Package name to size (bytes) map of the clear-cache windows: the cache sizes found per package
 * and the sizes recorded before a clearing run. count is the number of packages held; an absent
 * package's size is 0. The constructor's argument is unused (R8's marker).
 */
public final class SizeStore {
    /**
     * Visits one package and its size.
     */
    public interface Visitor {
        void visit(String packageName, long size);
    }

    public final LinkedHashMap<String, Long> sizes = new LinkedHashMap<>();
    public int count;

    public SizeStore(Object unused) {
    }

    public long sizeOf(String packageName) {
        final Long size = sizes.get(packageName);
        return size == null ? 0L : size;
    }

    public void put(long size, String packageName) {
        sizes.put(packageName, size);
        count = sizes.size();
    }

    public void putAll(SizeStore other) {
        if (other != null) {
            sizes.putAll(other.sizes);
            count = sizes.size();
        }
    }

    public void removeKeys(Collection<String> packageNames) {
        sizes.keySet().removeAll(packageNames);
        count = sizes.size();
    }

    public void clear() {
        sizes.clear();
        count = 0;
    }

    /**
     * Visits every package in insertion order; the visitor must not change this store.
     */
    public void forEach(Visitor visitor) {
        for (final Map.Entry<String, Long> entry : sizes.entrySet()) {
            visitor.visit(entry.getKey(), entry.getValue());
        }
    }

    /**
     * Calls block with every package name, in insertion order.
     */
    public void forEach(UnaryFunction block) {
        for (final String packageName : sizes.keySet()) {
            block.invoke(packageName);
        }
    }

    public void forEachEntry(Visitor visitor) {
        forEach(visitor);
    }
}
