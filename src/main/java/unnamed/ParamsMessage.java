/*
 * Protocol-buffer-style message with a Params field and a version field, built on
 * GeneratedMessageBase. A static default instance is registered when the class loads. newBuilder,
 * parseFrom and dynamicMethod all start from that instance. dynamicMethod answers the base class's
 * requests according to the kind that TaskStatus.getKind derives from its argument.
 */
package unnamed;

public final class ParamsMessage extends GeneratedMessageBase {
    public static final int PARAMS_FIELD_NUMBER = 2;
    public static final int VERSION_FIELD_NUMBER = 3;
    private static final ParamsMessage DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    private int bitField0_;
    private Params params_;
    private int version_;

    static {
        ParamsMessage paramsMessage = new ParamsMessage();
        DEFAULT_INSTANCE = paramsMessage;
        GeneratedMessageBase.registerDefaultInstance(ParamsMessage.class, paramsMessage);
    }

    public static ParamsBuilder newBuilder() {
        return (ParamsBuilder) DEFAULT_INSTANCE.newBuilderForType();
    }

    public static ParamsMessage parseFrom(CodedInput codedInput, awg extensionRegistry) {
        return (ParamsMessage) GeneratedMessageBase.parsePartialFrom(DEFAULT_INSTANCE, codedInput, extensionRegistry);
    }

    @Override
    public final Object dynamicMethod(int i) {
        // Kinds map as follows: 0 returns byte 1, 2 the field-name table, 3 a new empty message, 4
        // a builder, 5 the default instance and 6 the shared parser; any other kind throws a
        // NullPointerException.
        int kind = TaskStatus.getKind(i);
        if (kind != 0) {
            if (kind != 2) {
                if (kind != 3) {
                    if (kind != 4) {
                        int i2 = 1 ^ 5;
                        if (kind != 5) {
                            if (kind != 6) {
                                throw null;
                            }
                            MessageParser messageParser = PARSER;
                            if (messageParser == null) {
                                // Double-checked locking on the volatile PARSER means only one
                                // LegacyParser is created even when several threads ask at once.
                                synchronized (ParamsMessage.class) {
                                    messageParser = PARSER;
                                    if (messageParser == null) {
                                        messageParser = new LegacyParser();
                                        PARSER = messageParser;
                                    }
                                }
                                return messageParser;
                            }
                            return messageParser;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new ParamsBuilder(DEFAULT_INSTANCE);
                }
                return new ParamsMessage();
            }
            // These strings are the names of this class's fields, listed in declaration order.
            Object[] objArr = {"bitField0_", "params_", "version_"};
            ParamsMessage paramsMessage = DEFAULT_INSTANCE;
            return new ald(paramsMessage, "", objArr);
        }
        return (byte) 1;
    }

    public final Params getParams() {
        Params params = this.params_;
        // An unset field reads as the Params default instance rather than null.
        return params == null ? Params.getDefaultInstance() : params;
    }

    public final void setParams(Params params) {
        this.params_ = params;
        // Bit 0 of bitField0_ records that params has been set.
        this.bitField0_ |= 1;
    }
}
