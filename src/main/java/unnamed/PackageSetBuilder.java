package unnamed;

import java.util.Collection;
import java.util.LinkedHashSet;

/**
 * Collects package names; build() hands them back as a PackageSet that shares this builder's
 * store. The constructor's argument is unused (R8's marker).
 */
public final class PackageSetBuilder {
    public final LinkedHashSet<String> entries = new LinkedHashSet<>();

    public PackageSetBuilder(Object unused) {
    }

    public boolean add(String packageName) {
        return entries.add(packageName);
    }

    public boolean addAll(Collection<? extends String> packageNames) {
        return entries.addAll(packageNames);
    }

    public PackageSet build() {
        return new PackageSet(entries);
    }
}
