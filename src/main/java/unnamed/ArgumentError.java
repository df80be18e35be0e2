/*
 * Abstract unchecked argument error whose two constructors forward a message, and optionally a
 * cause, to IllegalArgumentException.
 */
package unnamed;

public abstract class ArgumentError extends IllegalArgumentException {
    public ArgumentError(String message) {
        super(message);
    }

    public ArgumentError(String message, Throwable cause) {
        super(message, cause);
    }
}
