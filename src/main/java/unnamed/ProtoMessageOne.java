/*
 * Protobuf-lite message whose one default instance is created and registered with MessageLiteBase
 * when the class loads; dynamicMethod answers the base's requests by number.
 */
package unnamed;

public final class ProtoMessageOne extends MessageLiteBase {
    private static final ProtoMessageOne DEFAULT_INSTANCE;

    static {
        ProtoMessageOne message = new ProtoMessageOne();
        DEFAULT_INSTANCE = message;
        MessageLiteBase.registerDefaultInstance(ProtoMessageOne.class, message);
    }

    private int flags;
    private int count;
    private int payload;

    @Override
    public final Object dynamicMethod(int methodId) {
        // Trace of methodId: 1 gives byte 1, 3 schema data over the default instance, 4 a new
        // empty message, 5 a MessageBuilder on the default, 6 the default itself; 2 and any other
        // value hit throw null, a NullPointerException.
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
                return new ProtoMessageOne();
            }
            Object[] fields = {"", "", EnumVerifiers.EXCEPTION_CODE, "", WorkManagerHelper.KIND_22};
            ProtoMessageOne DEFAULT_INSTANCE = ProtoMessageOne.DEFAULT_INSTANCE;
            return new MessageInfoData(DEFAULT_INSTANCE, "", fields);
        }
        return (byte) 1;
    }
}
