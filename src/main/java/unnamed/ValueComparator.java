/*
 * Compares two values after normalizing both, letting a packed operand do the comparison. When
 * only the second operand is packed, its result is sign-adjusted.
 */
package unnamed;

public interface ValueComparator {
    default long compareValues(Numeric a, Numeric b) {
        Numeric va = normalize(a);
        Numeric vb = normalize(b);
        if (va instanceof PackedNumeric) {
            return (((PackedNumeric) va).compareTo(vb, 0L, true));
        }
        if (vb instanceof PackedNumeric) {
            // Flips the sign bit of both packed 32-bit halves.
            return (((PackedNumeric) vb).compareTo(va, 0L, true)) ^ 0x8000000080000000L;
        }
        return va.compareTo(vb, 0L, true);
    }

    Numeric normalize(Numeric value);
}
