/*
 * Protobuf-lite style message with three fields: an int version (field 1), raw key bytes (field 2)
 * and a nested KeyValueProto public key (field 3). MessageBase drives it through dynamicMethod,
 * which returns one of these for the requested method: the schema, a new instance, a builder, the
 * shared default instance or the parser. A static initializer creates and registers the default
 * instance, which newBuilder, parseFrom and newParser all start from.
 */
package unnamed;

public final class PublicKeyMessage extends
        MessageBase {
    public PublicKeyMessage() {
        keyValue_ = ProtoBytes.EMPTY;
    }
    /**
     * Bit 0 records that setPublicKey was called.
     */
    private int bitField0_;

    public static final int VERSION_FIELD_NUMBER = 1;
    private int version_;

    public final int getVersion() {
        return version_;
    }

    public static final int KEY_VALUE_FIELD_NUMBER = 2;
    private ProtoBytes keyValue_;

    public final ProtoBytes getKeyValue() {
        return keyValue_;
    }

    public static final int PUBLIC_KEY_FIELD_NUMBER = 3;
    private KeyValueProto publicKey_;

    public final KeyValueProto getPublicKey() {
        // When no public key is set, this returns KeyValueProto's default instance instead of
        // null.
        return publicKey_ == null ? KeyValueProto.getDefaultInstance() : publicKey_;
    }


    @Override
    public final Object dynamicMethod(int method) {
        switch (MethodToRun.ordinal(method)) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"bitField0_", "version_", "keyValue_", "publicKey_"};
                return new MessageInfoData(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new PublicKeyMessage();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser parser = PARSER;
                // Double-checked locking on the volatile PARSER, so concurrent callers create at
                // most one parser and all get the same one.
                if (parser == null) {
                    synchronized (PublicKeyMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new LibraryInitializer();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default: throw null;
        }
    }


    private static final PublicKeyMessage DEFAULT_INSTANCE;

    static {
        // This runs when the class loads, so DEFAULT_INSTANCE is registered before any static
        // method here reads it.
        final PublicKeyMessage instance = new PublicKeyMessage();
        DEFAULT_INSTANCE = instance;
        MessageBase.registerDefaultInstance(PublicKeyMessage.class, instance);
    }


    public static MessageBuilder newBuilder() {
        return (MessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static void setKeyValue(PublicKeyMessage instance, KeyValueBytes value) {
        instance.keyValue_ = value;
    }

    public static void setPublicKey(PublicKeyMessage instance, KeyValueProto value) {
        instance.publicKey_ = value;
        instance.bitField0_ |= 0x00000001;
    }


    public static PublicKeyMessage parseFrom(ProtoBytes data, RegistrySingleton extensionRegistry) {
        return (PublicKeyMessage) MessageBase.parsePartialFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    private static volatile MessageParser PARSER;

    public static MessageParser newParser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
