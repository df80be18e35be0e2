package unnamed;

/**
 * Sums over the sizes a StatusController holds by name.
 */
public final class CacheStats {
    private CacheStats() {
    }

    /** The sum of every size held; 0 when none is held. */
    public static long total(StatusController sizes) {
        final long[] sum = {0L};
        sizes.forEachEntry((name, size) -> sum[0] += size);
        return sum[0];
    }
}
