package unnamed;

/**
 * Attached as suppressed to an error when the info says there were items it left unhandled.
 */
public final class SuppressedFailure extends Throwable {
    public final SuppressedInfo info;

    public SuppressedFailure(SuppressedInfo info) {
        super(info.items.size() + " item(s) not handled", null, false, false);
        this.info = info;
    }
}
