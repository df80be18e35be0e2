package unnamed;

/**
 * A text that an asynchronous task hands back.
 */
public final class TextResult {
    public final String value;

    public TextResult(String value) {
        this.value = value;
    }
}
