/*
 * Wraps a message object by passing it straight to BaseHolder.
 */
package unnamed;

public final class ProxyHolder extends BaseHolder {
    public ProxyHolder(MessageLiteBase messageLiteBase) {
        super(messageLiteBase);
    }
}
