package unnamed;

public final class LiteWrapper extends MessageWrapperBase {
    public LiteWrapper(MessageLiteBase messageLiteBase) {
        super(messageLiteBase);
    }
}
