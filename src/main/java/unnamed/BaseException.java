package unnamed;

/**
 * An unchecked failure with a message.
 */
public class BaseException extends RuntimeException {
    public BaseException(String message) {
        super(message);
    }
}
