package unnamed;

/**
 * Thrown when a value checked to be present is not.
 */
public final class ReferenceCheckException extends RuntimeException {
    public final byte kind;

    public ReferenceCheckException(String message, byte kind) {
        super(message);
        this.kind = kind;
    }
}
