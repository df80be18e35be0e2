package unnamed;

/**
 * Told of each stream the peer opens; StreamRejector refuses them all.
 */
public abstract class StreamListener {
    public abstract void rejectStream(IncomingStream stream);
}
