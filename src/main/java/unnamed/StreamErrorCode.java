package unnamed;

/**
 * Why a stream is closed.
 */
public enum StreamErrorCode {
    REFUSED_STREAM
}
