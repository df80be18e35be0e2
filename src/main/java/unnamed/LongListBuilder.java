package unnamed;

/** The builder of LongListMessage. */
public final class LongListBuilder extends MessageBuilder {
    public LongListBuilder(ProtoMessageBase defaultInstance) {
        super(defaultInstance);
    }
}
