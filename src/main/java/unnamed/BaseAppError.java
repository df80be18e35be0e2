package unnamed;

/**
 * Base of the unchecked errors raised while reading or writing app data.
 */
public class BaseAppError extends RuntimeException {
    public BaseAppError(String message) {
        super(message);
    }

    public BaseAppError(String message, Throwable cause) {
        super(message, cause);
    }

    public BaseAppError(Throwable cause) {
        super(cause);
    }
}
