package unnamed;

/**
 * A buffered channel as its segments and cancel handlers see it.
 */
public interface Suspends {
    /** The slot at this channel-wide index was cleaned. */
    void cleanupSegment(long globalIndex);

    /** Closes (cancel: cancels) the channel with cause; false if it was closed already. */
    boolean fail(Throwable cause, boolean cancel);

    /** The next element, or null when there is none. */
    Object poll();
}
