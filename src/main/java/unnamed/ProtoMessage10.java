/*
 * A protobuf-lite style message with two string fields and two sub-message fields, all behaviour
 * dispatched through dynamicMethod. The static block builds and registers the shared default
 * instance when the class loads.
 */
package unnamed;

public final class ProtoMessage10 extends MessageLiteBase {
    private int bitField0;
    private String name;
    private String type;
    private SubMessage subMessage;
    private DetailMessage detailMessage;
    private static final ProtoMessage10 DEFAULT_INSTANCE;

    public ProtoMessage10() {
        // Both strings start non-null, so reading them never yields null on a fresh instance.
        this.name = "";
        this.type = "";
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke) {
        // The code is shifted down by one. Code 1 returns byte 1, 3 returns message info, 4 a new
        // instance, 5 a builder on the default instance and 6 the default instance. Code 2 and any
        // unknown code throw NullPointerException through throw null.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                throw null;
            case 2:
                Object[] fieldInfo = new Object[]{"", "", "", "", ""};
                return new MessageInfoData(ProtoMessage10.DEFAULT_INSTANCE, "", fieldInfo);
            case 3:
                return new ProtoMessage10();
            case 4:
                return new MessageBuilder(ProtoMessage10.DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }

    static {
        // Registration runs during class initialisation, so the default instance exists before
        // dynamicMethod can return it.
        ProtoMessage10 instance = new ProtoMessage10();
        DEFAULT_INSTANCE = instance;
        MessageLiteBase.registerDefaultInstance(ProtoMessage10.class, instance);
    }
}
