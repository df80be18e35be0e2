package unnamed;

/**
 * The end of a root batch (one kind each of the four completion events): how many apps it
 * handled, and a message to show (null for none).
 */
public final class ProgressCountEvent {
    public int count;
    public String message;
}
