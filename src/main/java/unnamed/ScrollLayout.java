package unnamed;

/** A scroll container's content clip: content is drawn only inside the container's bounds. */
public final class ScrollLayout implements ElementModifier {
    public static final ScrollLayout DEFAULT = new ScrollLayout();

    private ScrollLayout() {
    }
}
