/*
 * Value holding an item, a start and end, and a tag, with equals, hashCode and toString over all
 * four fields; construction passes start greater than end to Failures.failArgument.
 */
package unnamed;

// Kotlin data class
public final class Range {
    public final Object item;
    public final int start;
    public final int end;
    public final String tag;

    /**
     * Uses an empty tag.
     */
    public Range(int start, int end, Object item) {
        this(item, start, end, "");
    }

    public Range(Object item, int start, int end, String tag) {
        this.item = item;
        this.start = start;
        this.end = end;
        this.tag = tag;
        // Equal bounds are allowed, so a zero-length range such as (3, 3) passes.
        boolean valid = (start <= end);
        if (!valid) {
            Failures.failArgument("Reversed range is not supported");
        }
    }

    /**
     * Mask bit 1 keeps the original item instead of obj, and bit 4 keeps the original end instead
     * of i; start and tag are always kept. For example, mask 5 gives an equal copy, and mask 0
     * swaps in both obj and i, which is still checked for a reversed range.
     */
    public static Range copy(Range range, Object obj, int i, int mask) {
        Object item = (mask & 1) != 0 ? range.item : obj;
        int start = range.start;
        int end = (mask & 4) != 0 ? range.end : i;
        String tag = range.tag;
        return new Range(item, start, end, tag);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Range)) {
            return false;
        }
        Range range = (Range) obj;
        if (!BooleanChecks.equal(this.item, range.item)) {
            return false;
        }
        if (this.start != range.start) {
            return false;
        }
        if (this.end != range.end) {
            return false;
        }
        if (!BooleanChecks.equal(this.tag, range.tag)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Object obj = this.item;
        // The item may be null and then counts as 0, but tag.hashCode() is called with no null
        // check.
        int result = (obj == null ? 0 : obj.hashCode()) * 31;
        result = EnumUtils.hash(this.start, result, 31);
        result = EnumUtils.hash(this.end, result, 31);
        return this.tag.hashCode() + result;
    }

    @Override
    public String toString() {
        return "Range(item=" + this.item + ", start=" + this.start + ", end=" + this.end + ", tag=" + this.tag + ")";
    }
}
