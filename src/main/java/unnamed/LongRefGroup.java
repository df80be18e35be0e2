package unnamed;

/**
 * The out values of ChartSeries.fetchRange: first and last time, start and end bound, smallest and
 * largest value. Each starts at what its creator set (-1).
 */
public final class LongRefGroup {
    public final LongRef first;
    public final LongRef last;
    public final LongRef start;
    public final LongRef end;
    public final LongRef min;
    public final LongRef max;

    public LongRefGroup(LongRef first, LongRef last, LongRef start, LongRef end, LongRef min,
            LongRef max) {
        this.first = first;
        this.last = last;
        this.start = start;
        this.end = end;
        this.min = min;
        this.max = max;
    }
}
