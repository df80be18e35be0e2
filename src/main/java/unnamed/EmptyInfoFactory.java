package unnamed;

/**
 * The message-info source of last resort in a composite: it supports no message class, and asking
 * it for one is an error.
 */
public final class EmptyInfoFactory implements MessageInfoSource {

    @Override
    public boolean isSupported(Class cls) {
        return false;
    }

    @Override
    public MessageInfoData messageInfoFor(Class cls) {
        throw new IllegalStateException("This should never be called.");
    }
}
