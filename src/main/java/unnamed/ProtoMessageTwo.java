/*
 * Message class with a single default instance, built and handed to
 * MessageLiteBase.registerDefaultInstance during class loading; its dynamicMethod serves the base
 * by request number.
 */
package unnamed;

public final class ProtoMessageTwo extends MessageLiteBase {
    private static final ProtoMessageTwo DEFAULT_INSTANCE;

    static {
        ProtoMessageTwo message = new ProtoMessageTwo();
        DEFAULT_INSTANCE = message;
        MessageLiteBase.registerDefaultInstance(ProtoMessageTwo.class, message);
    }

    private int flags;
    private int count;
    private ConfigMessage config;

    @Override
    public final Object dynamicMethod(int methodId) {
        // Subtracting one sends 1 to byte 1, 3 to schema data with four field entries, 4 to a new
        // message, 5 to a builder on the default, 6 to the default; other ids, 2 among them, throw
        // a NullPointerException.
        int index = methodId - 1;
        if (index != 0) {
            if (index != 2) {
                if (index != 3) {
                    if (index != 4) {
                        if (index != 5) {
                            throw null;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new MessageBuilder(DEFAULT_INSTANCE);
                }
                return new ProtoMessageTwo();
            }
            Object[] fields = {"", "", EnumVerifiers.EXCEPTION_VALUE, ""};
            ProtoMessageTwo DEFAULT_INSTANCE = ProtoMessageTwo.DEFAULT_INSTANCE;
            return new MessageInfoData(DEFAULT_INSTANCE, "", fields);
        }
        return (byte) 1;
    }
}
