/*
 * Immutable value pairing a current progress value with its float range, compared by both fields;
 * a NaN current value is rejected during construction.
 */
package unnamed;

public final class ProgressBarRangeInfo
{
    /**
     * Shared instance whose current value is 0 and whose range is built from 0.
     */
    public static final ProgressBarRangeInfo EMPTY = new ProgressBarRangeInfo(
        0.0f, new FloatBounds(0.0f));

    public final float current;
    public final FloatBounds range;

    public ProgressBarRangeInfo(float current, FloatBounds range) {
        this.current = current;
        this.range = range;
        if (Float.isNaN(current)) {
            Logger2.failRequirement("current must not be NaN");
            // If failRequirement returns, throw null still ends construction with a
            // NullPointerException.
            throw null;
        }

    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return ((other instanceof ProgressBarRangeInfo)
            && this.current == ((ProgressBarRangeInfo) other).current
            && this.range.equals(((ProgressBarRangeInfo) other).range));
    }

    @Override
    public final int hashCode() {
        // Combines both fields; for example, a current value of 0 gives Float.hashCode 0, so the
        // result is range.hashCode() times 31.
        return (range.hashCode() + Float.hashCode(current) * 31) * 31;
    }

    @Override
    public final String toString() {
        // steps is always printed as 0; no steps field is stored.
        return new StringBuilder("ProgressBarRangeInfo(current=")
            .append(current)
            .append(", range=")
            .append(range)
            .append(", steps=0)")
            .toString();
    }
}
