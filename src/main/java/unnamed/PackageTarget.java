/*
 * Immutable record of a target package name and a minimum and maximum version; the name must be
 * non-null, while the two versions are stored without range checks.
 */
package unnamed;

import java.util.Objects;

public final class PackageTarget {
    public final int minVersion;
    public final String targetPackage;

    public final int maxVersion;

    public PackageTarget(String targetPackage, int minVersion, int maxVersion) {
        super();
        Objects.requireNonNull(targetPackage, "targetPackage cannot be null");

        this.targetPackage = targetPackage;
        this.minVersion = minVersion;
        this.maxVersion = maxVersion;
    }
}
