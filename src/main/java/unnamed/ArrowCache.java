package unnamed;

/** The forward-arrow icon, built on first use (by the step rows) and kept. */
public final class ArrowCache {
    public static VectorIcon arrowForward;

    private ArrowCache() {
    }
}
