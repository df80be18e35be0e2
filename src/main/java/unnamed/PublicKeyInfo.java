package unnamed;

public final class PublicKeyInfo extends MessageLiteBase {
    private static final PublicKeyInfo DEFAULT_INSTANCE;

    public static PublicKeyInfo parseFrom(ByteData input, ExtensionLookup extensionRegistry) {
        return (PublicKeyInfo) MessageLiteBase.parseMessage(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    private static volatile MessageParser PARSER;
    private int bitField0_;
    public static final int VERSION_FIELD_NUMBER = 1;
    private int version_;
    public static final int KEY_VALUE_FIELD_NUMBER = 2;
    private ByteData keyValue_;
    public static final int PUBLIC_KEY_FIELD_NUMBER = 3;
    private KeyMessage publicKey_;

    public PublicKeyInfo() {
        this.keyValue_ = ByteData.EMPTY;
    }

    static {
        PublicKeyInfo defaultInstance = new PublicKeyInfo();
        DEFAULT_INSTANCE = defaultInstance;
        MessageLiteBase.registerDefault(PublicKeyInfo.class, defaultInstance);
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke) {
        int status = TaskStatus.toOrdinal(methodToInvoke);

        if (status == 0) {
            return (byte) 1;
        }

        if (status == 2) {
            Object[] fieldNames = new Object[]{"bitField0_", "version_", "keyValue_", "publicKey_"};
            PublicKeyInfo defaultInstance = DEFAULT_INSTANCE;
            String info = "";
            FieldLayoutInfo bootstrapMethod = new FieldLayoutInfo(defaultInstance, info, fieldNames);
            return bootstrapMethod;
        }

        if (status == 3) {
            PublicKeyInfo newInstance = new PublicKeyInfo();
            return newInstance;
        }

        if (status == 4) {
            PublicKeyInfoBuilder builder = new PublicKeyInfoBuilder(DEFAULT_INSTANCE);
            return builder;
        }

        int dummy = (4 << 5);

        if (status != 5) {
            if (status != 6) {
                throw null;
            }
            MessageParser parser = PARSER;
            if (parser != null) {
                return parser;
            }
            synchronized (PublicKeyInfo.class) {
                MessageParser parserAgain = PARSER;
                if (parserAgain == null) {
                    DefaultMessageParser parser2 = new DefaultMessageParser();
                    parserAgain = parser2;
                    PARSER = parserAgain;
                }
                return parserAgain;
            }
        } else {
            return DEFAULT_INSTANCE;
        }
    }

    public static MessageParser getDefaultInstance() {
        PublicKeyInfo defaultInstance = DEFAULT_INSTANCE;
        MessageParser defaultInstanceForType = defaultInstance.parserForType();
        return defaultInstanceForType;
    }

    public static PublicKeyInfoBuilder newBuilder() {
        PublicKeyInfo defaultInstance = DEFAULT_INSTANCE;
        PublicKeyInfoBuilder builder = (PublicKeyInfoBuilder) defaultInstance.createBuilder();
        return builder;
    }

    public final KeyMessage getPublicKey() {
        KeyMessage value = this.publicKey_;
        return value == null ? KeyMessage.defaultInstance() : value;
    }

    public final void setPublicKey(KeyMessage value) {
        int currentBits = this.bitField0_ | 1;
        this.publicKey_ = value;
        this.bitField0_ = currentBits;
    }

    public final void setKeyValue(LiteralByteData value) {
        this.keyValue_ = value;
    }

    public final int getVersion() {
        return this.version_;
    }

    public final ByteData getKeyValue() {
        return this.keyValue_;
    }
}
