/*
 * Message type with two sub-message fields and a presence bit field. Its single default instance
 * is registered with MessageLiteBase when the class loads.
 */
package unnamed;

public final class ProtoMessage11 extends MessageLiteBase {
    private static final ProtoMessage11 DEFAULT_INSTANCE = new ProtoMessage11();

    private ProtoConfig config;

    private ProtoOptions options;

    private int bitField0;

    public ProtoMessage11() {
    }

    @Override
    public final Object dynamicMethod(int i) {
        // The selector is 1-based. 1 gives the byte 1, 3 gives message info built on the default
        // instance, 4 gives a new empty message, 5 gives a holder of the default instance and 6
        // gives the default instance. 2 or any other value throws a NullPointerException.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                throw null;
            case 2:
                Object[] objects = {"", "", ""};
                return new MessageInfoData(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new ProtoMessage11();
            case 4:
                return new DefaultInstanceHolder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }

    static {
        MessageLiteBase.registerDefaultInstance(ProtoMessage11.class, DEFAULT_INSTANCE);
    }
}
