package unnamed;

/** The unchecked radio-button icon, built on first use (by the step rows) and kept. */
public final class RadioCache {
    public static VectorIcon radioUnchecked;

    private RadioCache() {
    }
}
