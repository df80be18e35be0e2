/*
 * Exception type carrying only a message, which it passes to BaseException.
 */
package unnamed;

public final class FindViewException extends BaseException {
    public FindViewException(String msg) {
        super(msg);
    }
}
