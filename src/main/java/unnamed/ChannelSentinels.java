package unnamed;

/**
 * Slot size of channel segments and the marker states of a slot.
 */
public final class ChannelSentinels {
    public static final int SEGMENT_SIZE = 32;
    /** A sender's slot interrupted by cancellation. */
    public static final OutputPrefixType2 DONE = new OutputPrefixType2("INTERRUPTED_SEND", 3);
    /** A receiver's slot interrupted by cancellation. */
    public static final OutputPrefixType2 CLOSED = new OutputPrefixType2("INTERRUPTED_RCV", 3);
    public static final OutputPrefixType2 SKIPPED = new OutputPrefixType2("RESUMING_BY_EB", 3);
    public static final OutputPrefixType2 INTERRUPTED = new OutputPrefixType2("RESUMING_BY_RCV", 3);
    public static final OutputPrefixType2 WAITING = new OutputPrefixType2("DONE_RCV", 3);
    public static final OutputPrefixType2 SUSPENDED = new OutputPrefixType2("CHANNEL_CLOSED", 3);
    public static final OutputPrefixType2 BUFFERED = new OutputPrefixType2("BUFFERED", 3);

    private ChannelSentinels() {
    }
}
