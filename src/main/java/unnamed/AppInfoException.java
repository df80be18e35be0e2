/*
 * Checked exception carrying only a message, with no cause or extra fields.
 */
package unnamed;

public final class AppInfoException extends Exception {
    public AppInfoException(String message) {
        super(message);
    }
}
