/*
 * Builds ProtoMessageLite messages by handing the given default instance to MessageBuilder.
 */
package unnamed;

/** The builder of ProtoMessageLite. */
public final class ProtoMessageLiteBuilder extends MessageBuilder {
    public ProtoMessageLiteBuilder(ProtoMessageBase defaultInstance) {
        super(defaultInstance);
    }
}
