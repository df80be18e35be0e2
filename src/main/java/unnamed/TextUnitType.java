/*
 * Wraps a long code for a text unit and names it: 0 is Unspecified, 4294967296 (1 << 32) is Sp,
 * 8589934592 (2 << 32) is Em, and any other value is Invalid.
 */
package unnamed;

public final class TextUnitType {
    public final long value;

    public TextUnitType(long j) {
        this.value = j;
    }

    public static String toString(long j) {
        return isEqual(j, 0L) ? "Unspecified" : isEqual(j, 4294967296L) ? "Sp" : isEqual(j, 8589934592L) ? "Em" : "Invalid";
    }

    public static final boolean isEqual(long j, long j2) {
        return j == j2;
    }

    public final boolean equals(Object other) {
        if (other instanceof TextUnitType) {
            return this.value == ((TextUnitType) other).value;
        }
        return false;
    }

    public final int hashCode() {
        // Hashing and equality both use only the raw long, so two wrappers of the same code are
        // interchangeable.
        return Long.hashCode(this.value);
    }

    public final String toString() {
        return toString(this.value);
    }
}
