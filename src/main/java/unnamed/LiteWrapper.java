/*
 * Passes the given message to DefaultInstanceBase and adds nothing of its own.
 */
package unnamed;

public final class LiteWrapper extends DefaultInstanceBase {
    public LiteWrapper(MessageLiteBase messageLiteBase) {
        super(messageLiteBase);
    }
}
