package unnamed;

/**
 * A range of text (a selection or a composition): start and end packed in one long, start in the high 32 bits and
 * end in the low 32. end may lie before start (a reversed selection).
 */
public final class TextRange {
    /** The empty range at 0. */
    public static final long Zero = 0L;
    /** The hash of the Zero range. */
    public static final int ZERO_HASH = Long.hashCode(Zero);

    public final long packed;

    public TextRange(long packed) {
        this.packed = packed;
    }

    public static int getStart(long packed) {
        return (int) (packed >> 32);
    }

    public static int getEnd(long packed) {
        return (int) packed;
    }

    public static boolean equalsRange(long first, long second) {
        return first == second;
    }

    public static String stringOf(long packed) {
        return "TextRange(" + getStart(packed) + ", " + getEnd(packed) + ')';
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof TextRange && ((TextRange) other).packed == this.packed;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(this.packed);
    }

    @Override
    public String toString() {
        return stringOf(this.packed);
    }
}
