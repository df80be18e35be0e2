package unnamed;

/**
 * A label's title and content; either is empty when it could not be read.
 */
public final class ResolvedLabel {
    public final String title;
    public final String content;

    public ResolvedLabel(String title, String content) {
        this.title = title;
        this.content = content;
    }
}
