package unnamed;

import java.util.concurrent.CancellationException;

/**
 * The cause a timed-out scope is cancelled with: the message and the hash of what timed out.
 */
public final class TimeoutFailure extends CancellationException {
    public final int ownerHash;

    public TimeoutFailure(String message, int ownerHash) {
        super(message);
        this.ownerHash = ownerHash;
    }
}
