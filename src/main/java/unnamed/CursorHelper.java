package unnamed;

/**
 * Small helpers for building texts and blending values.
 */
public final class CursorHelper {
    private CursorHelper() {
    }

    /** A builder that starts with the given text. */
    public static StringBuilder newStringBuilder(String start) {
        return new StringBuilder(start);
    }

    /** The value fraction of the way from start to end; base is the value added at the end (the start). */
    public static float lerp(float end, float start, float fraction, float base) {
        return (end - start) * fraction + base;
    }
}
