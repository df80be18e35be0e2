package unnamed;

/** The parser of a generated message type, made from its default instance. */
public final class LiteParser implements MessageParser {
    public final ProtoMessageBase defaultInstance;

    public LiteParser(ProtoMessageBase defaultInstance) {
        this.defaultInstance = defaultInstance;
    }
}
