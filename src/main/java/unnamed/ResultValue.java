package unnamed;

/**
 * The value a completed task hands back: its text.
 */
public final class ResultValue {
    public String value;
}
