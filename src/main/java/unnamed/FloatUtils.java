package unnamed;

/**
 * Float comparison by bit pattern, as Float.equals does: NaN equals NaN, and 0.0f differs from
 * -0.0f.
 */
public final class FloatUtils {
    private FloatUtils() {
    }

    public static boolean equal(float a, float b) {
        return Float.compare(a, b) == 0;
    }
}
