package unnamed;

import java.io.IOException;

/**
 * A stream opened by the peer.
 */
public interface IncomingStream {
    /** Closes the stream at once, telling the peer why. */
    void reset(StreamErrorCode errorCode, IOException cause);
}
