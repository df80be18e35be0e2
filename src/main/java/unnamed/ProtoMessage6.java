/*
 * Protobuf-lite message class with a single shared default instance, registered with
 * MessageLiteBase when the class loads.
 */
package unnamed;

public final class ProtoMessage6 extends MessageLiteBase {
    private static final ProtoMessage6 DEFAULT_INSTANCE;
    private int bitFlags;
    private ProtoIdentity identity;
    private ProtoMessage9 payload;

    static {
        ProtoMessage6 protoMessage = new ProtoMessage6();
        DEFAULT_INSTANCE = protoMessage;
        MessageLiteBase.registerDefaultInstance(ProtoMessage6.class, protoMessage);
    }

    @Override
    public final Object dynamicMethod(int i) {
        // The argument is shifted down by one, so 1 returns the initialized flag, 3 the message
        // info, 4 a new instance, 5 a wrapper around the default instance and 6 the default
        // instance itself.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageInfoData(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new ProtoMessage6();
            case 4:
                return new ProtoWrapper(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                // Any other selector, including 2, throws a NullPointerException.
                throw null;
        }
    }
}
