package unnamed;

/** Progress-driven values of the side-sheet slide (SlideScaleController). */
public final class Interpolations {
    private Interpolations() {
    }

    /** The value between start and stop at the given fraction. */
    public static float lerp(float start, float stop, float fraction) {
        return MathUtils.lerp(start, stop, fraction);
    }

    /** The duration between from and to at the given progress, rounded to whole milliseconds. */
    public static int scaledDuration(float progress, int from, int to) {
        return from + Math.round(progress * (to - from));
    }
}
