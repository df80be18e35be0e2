package unnamed;

/**
 * An animation spec over Range values: whether it runs forever (isEnabled), its duration, and the
 * value and velocity at a time for given start, end and start velocity.
 */
public interface Action2 {
    boolean isEnabled();

    Range applyTransform(Range first, Range second, Range third);

    Range interpolate(long time, Range first, Range second, Range third);

    Range interpolateFrom(long time, Range first, Range second, Range third);

    long computeDuration(Range first, Range second, Range third);
}
