/*
 * Message class with a single default instance, created and registered once when the class loads.
 * dynamicMethod answers requests by number, returning a flag byte, schema info built around the
 * default instance, a new instance, a builder or the default instance itself.
 */
package unnamed;

public final class ProtoMessageLite extends MessageLiteBase {
    private static final ProtoMessageLite DEFAULT_INSTANCE;

    private int bitField0;
    private int count;
    private FirstField firstMessage;
    private SecondField secondMessage;
    private ThirdField thirdMessage;

    static {
        ProtoMessageLite proto = new ProtoMessageLite();
        DEFAULT_INSTANCE = proto;
        MessageLiteBase.registerDefaultInstance(ProtoMessageLite.class, proto);
    }

    @Override
    public final Object dynamicMethod(int method) {
        // Subtracting one maps method 1 to case 0 and method 6 to case 5. Method 2, 0 or anything
        // above 6 falls to the default, where throw null raises a NullPointerException.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageInfoData(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", FieldVerifier.INSTANCE});
            case 3:
                return new ProtoMessageLite();
            case 4:
                return new ProtoMessageLiteBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }

}
