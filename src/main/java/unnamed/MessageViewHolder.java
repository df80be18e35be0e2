/*
 * Thin subclass that only forwards a ProtoMessage5 to the MessageLiteBuilder constructor.
 */
package unnamed;

public final class MessageViewHolder extends MessageLiteBuilder {

    public MessageViewHolder(ProtoMessage5 message) {
        super(message);
    }
}
