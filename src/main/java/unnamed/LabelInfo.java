package unnamed;

/**
 * The info result of a LabelStore: its text.
 */
public final class LabelInfo {
    public final String text;

    public LabelInfo(String text) {
        this.text = text;
    }
}
