/*
 * Answers the numbered requests of a message with no fields. The switch works on the request minus
 * one, so request 1 reports initialized (always 1), 3 gives empty message info, 4 a new instance,
 * 5 a builder over the default instance, and 6 the default instance.
 */
package unnamed;

/**
 * Message type of a field of ProtoMessage3; the first commit holds no fields of it.
 */
public final class ProtoEntry extends MessageLiteBase {
    private static final ProtoEntry DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new ProtoEntry();
        MessageLiteBase.registerDefaultInstance(ProtoEntry.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageInfoData(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new ProtoEntry();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                // Request 2 and any request outside 1 to 6 end here and throw
                // NullPointerException.
                throw null;
        }
    }
}
