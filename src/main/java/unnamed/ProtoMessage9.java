package unnamed;

public final class ProtoMessage9 extends MessageLiteBase {
    private static final ProtoMessage9 DEFAULT_INSTANCE;

    static {
        ProtoMessage9 protoMessage9 = new ProtoMessage9();
        DEFAULT_INSTANCE = protoMessage9;
        MessageLiteBase.registerDefaultInstance(ProtoMessage9.class, protoMessage9);
    }

    @Override
    public final Object dynamicMethod(int i) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageInfoData(DEFAULT_INSTANCE, "\u0004\u0000", null);
            case 3:
                return new ProtoMessage9();
            case 4:
                return new ProtoMessage9Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }
}
