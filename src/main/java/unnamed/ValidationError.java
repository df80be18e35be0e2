/*
 * Validation error that just hands its message to MessageError.
 */
package unnamed;

public final class ValidationError extends MessageError {
    public ValidationError(String message) {
        super(message);
    }
}
