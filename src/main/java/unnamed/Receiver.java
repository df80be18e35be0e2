package unnamed;

/** A loop that runs on one thread, which its subclass names. */
public abstract class Receiver {
    /** The thread the loop runs on. */
    public abstract Thread getThread();
}
