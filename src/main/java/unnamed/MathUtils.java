/*
 * Float linear interpolation, and the starting HashMap capacity for an entry count at load factor
 * 0.75, under three names.
 */
package unnamed;

/**
 * Interpolation and the hash-table capacity that holds a number of entries without growing
 * (Kotlin's mapCapacity).
 */
public final class MathUtils {

    private MathUtils() {
    }

    public static float lerp(float start, float stop, float fraction) {
        // fraction 0 gives start and 1 gives stop; lerp(10, 20, 0.25) = 12.5, and fractions
        // outside 0..1 extrapolate.
        return start + (stop - start) * fraction;
    }

    public static int mapCapacity(int expectedSize) {
        if (expectedSize < 0) {
            // Negative sizes come back unchanged.
            return expectedSize;
        }
        if (expectedSize < 3) {
            return expectedSize + 1;
        }
        if (expectedSize < (1 << 30)) {
            // 12 entries give 12/0.75 + 1 = 17.
            return (int) (expectedSize / 0.75f + 1.0f);
        }
        return Integer.MAX_VALUE;
    }

    public static int capacityFor(int expectedSize) {
        return mapCapacity(expectedSize);
    }

    public static int hashCapacity(int expectedSize) {
        return mapCapacity(expectedSize);
    }
}
