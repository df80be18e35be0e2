/*
 * Gson-mapped holder for one JSON field, package_version, which starts as null. Equality and
 * hashing depend only on that field, compare nulls safely and hash null to 0, so two empty
 * instances are equal. The int constructor ignores its argument and the no-argument one passes 0.
 * toString labels the value playStoreVersion.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public final class PlayStoreSignals {
    @SerializedName(value="package_version")
    public String packageVersion = null;

    public PlayStoreSignals() {
        this(0);
    }

    public PlayStoreSignals(int flags) {
    }

    @Override
    public final String toString() {
        return StringFormatter.format("PlayStoreSignals(playStoreVersion=", this.packageVersion, ")");
    }

    @Override
    public final int hashCode() {
        String string = this.packageVersion;
        return string == null ? 0 : string.hashCode();
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof PlayStoreSignals)) {
            return false;
        }
        PlayStoreSignals playStoreSignals = (PlayStoreSignals)object;
        return BooleanChecks.areEqual(this.packageVersion, playStoreSignals.packageVersion);
    }
}
