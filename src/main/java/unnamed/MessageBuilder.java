package unnamed;

/** A builder of generated messages under another name: the same as DefaultInstanceBase. */
public class MessageBuilder extends DefaultInstanceBase {
    public MessageBuilder(ProtoMessageBase defaultInstance) {
        super(defaultInstance);
    }
}
