package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.LinkedHashSet;

/**
 * A set of package names made by PackageSetBuilder; entries is its backing store (insertion
 * order).
 */
public final class PackageSet extends AbstractSet<String> {
    public final LinkedHashSet<String> entries;

    public PackageSet(LinkedHashSet<String> entries) {
        this.entries = entries;
    }

    @Override
    public boolean add(String packageName) {
        return entries.add(packageName);
    }

    @Override
    public boolean remove(Object packageName) {
        return entries.remove(packageName);
    }

    @Override
    public boolean contains(Object packageName) {
        return entries.contains(packageName);
    }

    @Override
    public void clear() {
        entries.clear();
    }

    @Override
    public Iterator<String> iterator() {
        return entries.iterator();
    }

    @Override
    public int size() {
        return entries.size();
    }
}
