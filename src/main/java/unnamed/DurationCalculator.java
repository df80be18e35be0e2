package unnamed;

public interface DurationCalculator {
    /**
     * Returns a duration computed from two longs, a unit scope and a layout direction.
     */
    long computeDuration(long j, long j2, UnitScope unitScope, LayoutDirection layoutDirection);
}
