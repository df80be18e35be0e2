package unnamed;

/** A scroll container's overscroll effect: DEFAULT draws none. */
public final class ScrollConfig implements ElementModifier {
    public static final ScrollConfig DEFAULT = new ScrollConfig();

    private ScrollConfig() {
    }
}
