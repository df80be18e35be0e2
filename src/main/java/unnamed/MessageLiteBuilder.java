package unnamed;

/** A builder of generated messages under another name: the same as DefaultInstanceBase. */
public class MessageLiteBuilder extends DefaultInstanceBase {
    public MessageLiteBuilder(ProtoMessageBase defaultInstance) {
        super(defaultInstance);
    }
}
