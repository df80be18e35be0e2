/*
 * An IllegalStateException whose getMessage returns the string kept in its own field.
 */
package unnamed;

public final class InvalidStateWithMessage extends IllegalStateException {
    public final String detailMessage;

    public InvalidStateWithMessage(String str) {
        this.detailMessage = str;
    }

    @Override
    public final String getMessage() {
        return this.detailMessage;
    }
}
