package unnamed;

/**
 * Durations in the long encoding of Utils2 (encodeNanos / encodeRawValue): the value shifted left
 * by one, the low bit clear for nanoseconds and set for milliseconds. INFINITE is the largest
 * millisecond value.
 */
public final class Durations {
    public static final long INFINITE = (4611686018427387903L << 1) + 1L; // Utils2.encodeRawValue of the largest millisecond value

    private Durations() {
    }

    /** The whole nanoseconds of the duration, clamped to the long range. */
    public static long toNanos(long duration) {
        long value = duration >> 1;
        if ((duration & 1L) == 0L) {
            return value;
        }
        if (value > Long.MAX_VALUE / 1000000L) {
            return Long.MAX_VALUE;
        }
        if (value < Long.MIN_VALUE / 1000000L) {
            return Long.MIN_VALUE;
        }
        return value * 1000000L;
    }

    /** The whole milliseconds of the duration; the infinite ones give the long range's ends. */
    public static long toMillis(long duration) {
        if (duration == INFINITE) {
            return Long.MAX_VALUE;
        }
        if (duration == -INFINITE) {
            return Long.MIN_VALUE;
        }
        long value = duration >> 1;
        return (duration & 1L) != 0L ? value : value / 1000000L;
    }

    /**
     * Orders two durations. Equal encodings, or differing signs, compare as raw values; otherwise
     * the one in the coarser unit (milliseconds) is the larger in size.
     */
    public static int compareTo(long first, long second) {
        long compareBits = first ^ second;
        if (compareBits < 0L || ((int) compareBits & 1) == 0) {
            return Long.compare(first, second);
        }
        int r = ((int) first & 1) - ((int) second & 1);
        return first < 0L ? -r : r;
    }

    /** The duration of value in unit, in this encoding (kotlin's own Duration, whose raw value this is). */
    public static long fromValue(long value, kotlin.time.DurationUnit unit) {
        return kotlin.time.DurationKt.toDuration(value, unit);
    }
}
