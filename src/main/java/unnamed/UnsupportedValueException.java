package unnamed;

/**
 * Thrown for a value that the reader does not support.
 */
public class UnsupportedValueException extends UnsupportedOperationException {
    public UnsupportedValueException() {
        super();
    }
}
