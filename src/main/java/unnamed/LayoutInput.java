package unnamed;

/** What a text layout was made from: the styled text laid out. */
public final class LayoutInput {
    public final StyledText annotatedText;

    public LayoutInput(StyledText annotatedText) {
        this.annotatedText = annotatedText;
    }
}
