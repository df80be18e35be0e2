/*
 * Protobuf-lite style message with an int version (field 1) and a byte-string keyValue (field 2).
 * A static initializer creates and registers the shared default instance, which parseFrom,
 * newBuilder and parser all start from. dynamicMethod answers the runtime's requests for the
 * schema, new instances, builders and the parser.
 */
package unnamed;

public final class KeyValueProto extends MessageBase {
    public static final int KEY_VALUE_FIELD_NUMBER = 2;
    private static volatile MessageParser PARSER;
    public static final int VERSION_FIELD_NUMBER = 1;
    private static final KeyValueProto DEFAULT_INSTANCE;
    private ProtoBytes keyValue_;
    private int version_;

    static {
        final var defaultInstance = new KeyValueProto();
        DEFAULT_INSTANCE = defaultInstance;
        MessageBase.registerDefaultInstance(KeyValueProto.class, defaultInstance);
    }

    public KeyValueProto() {
        // keyValue_ starts as ProtoBytes.EMPTY rather than null, so a fresh message returns a
        // non-null value from getKeyValue.
        this.keyValue_ = ProtoBytes.EMPTY;
    }

    public static void setKeyValue(KeyValueProto keyValueProto, KeyValueBytes keyValueBytes) {
        // getClass() here only forces a NullPointerException for a null message before the field
        // write.
        keyValueProto.getClass();
        keyValueProto.keyValue_ = keyValueBytes;
    }

    public static KeyValueProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static MessageBuilder newBuilder() {
        return (MessageBuilder) DEFAULT_INSTANCE.newBuilderForType();
    }

    public static KeyValueProto parseFrom(ProtoBytes bytes, RegistrySingleton registry) {
        return (KeyValueProto) MessageBase.parsePartialFrom(DEFAULT_INSTANCE, bytes, registry);
    }

    public static MessageParser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public final int getVersion() {
        return this.version_;
    }

    public final ProtoBytes getKeyValue() {
        return this.keyValue_;
    }

    @Override
    public final Object dynamicMethod(int method) {
        // Case 0 returns the byte 1, 2 the schema naming version_ then keyValue_, 3 a new empty
        // message, 4 a builder, 5 the default and 6 the parser. Case 1 and unknown values reach
        // throw null, which raises NullPointerException.
        return switch (MethodToRun.ordinal(method)) {
            case 0 -> (byte) 1;
            case 2 -> new MessageInfoData(
                DEFAULT_INSTANCE,
                "",
                new Object[]{
                    "version_",
                    "keyValue_"
                });
            case 3 -> new KeyValueProto();
            case 4 -> new MessageBuilder(DEFAULT_INSTANCE);
            case 5 -> DEFAULT_INSTANCE;
            // Double-checked locking: PARSER is volatile, so every thread sees the single parser
            // built under the class lock fully constructed.
            case 6 -> {
                var messageParser2 = PARSER;
                if (messageParser2 == null) {
                    synchronized (KeyValueProto.class) {
                        messageParser2 = PARSER;
                        if (messageParser2 == null) {
                            messageParser2 = new LibraryInitializer();
                            PARSER = messageParser2;
                        }
                    }
                }
                yield messageParser2;
            }
            default -> throw null;
        };
    }
}
