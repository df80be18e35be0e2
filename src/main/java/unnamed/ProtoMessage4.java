/*
 * Protobuf-lite style message holding two message fields and a flags word. dynamicMethod answers
 * runtime requests by code: 1 gives initialized flag 1, 3 schema info from the default instance, 4
 * a new message, 5 a builder, 6 the shared default, which the static block registers.
 */
package unnamed;

public final class ProtoMessage4 extends MessageLiteBase {
    private int flags;

    private SecondFieldValue secondField;

    private FirstFieldValue firstField;

    private static final ProtoMessage4 DEFAULT_INSTANCE = new ProtoMessage4();

    @Override
    public final Object dynamicMethod(int method) {
        switch (method - 1) {
            case 0:
                return (byte) 1;

            case 1:
                throw null;

            case 2:
                Object[] objects = {"", "", ""};

                return new MessageInfoData(DEFAULT_INSTANCE, "", objects);

            case 3:
                return new ProtoMessage4();

            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);

            case 5:
                return DEFAULT_INSTANCE;
        }
        throw null;
    }

    static {
        MessageLiteBase.registerDefaultInstance(ProtoMessage4.class, DEFAULT_INSTANCE);
    }
}
