package unnamed;

/** The builder of PageMessage. */
public final class PageMessageBuilder extends MessageBuilder {
    public PageMessageBuilder(ProtoMessageBase defaultInstance) {
        super(defaultInstance);
    }
}
