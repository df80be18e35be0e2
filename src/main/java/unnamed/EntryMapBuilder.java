package unnamed;

/** The builder of EntryMapMessage. */
public final class EntryMapBuilder extends MessageBuilder {
    public EntryMapBuilder(ProtoMessageBase defaultInstance) {
        super(defaultInstance);
    }
}
