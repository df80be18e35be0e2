package unnamed;

/**
 * Splits texts at a separator.
 */
public final class TextSplitter {
    public final String separator;

    public TextSplitter(String separator) {
        this.separator = separator;
    }
}
