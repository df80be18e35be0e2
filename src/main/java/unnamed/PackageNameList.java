package unnamed;

import java.util.Collection;
import java.util.LinkedHashSet;

/**
 * The package names a size calculation is limited to, in the order they were given, each once.
 */
public final class PackageNameList extends LinkedHashSet<String> {
    public PackageNameList(Collection<String> names) {
        super(names);
    }
}
