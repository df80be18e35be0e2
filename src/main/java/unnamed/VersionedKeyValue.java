/*
 * Defines a protobuf-style message with a version number, key bytes and optional params. The
 * static block creates and registers a default instance. parser, newBuilder and parseFrom delegate
 * to it, and dynamicMethod answers the runtime's requests for field info, new instances, builders
 * and the shared parser. A bit in bitField0_ records whether params was set.
 */
package unnamed;

public final class VersionedKeyValue extends MessageBase {
    public static final int KEY_VALUE_FIELD_NUMBER = 2;
    public static final int PARAMS_FIELD_NUMBER = 3;
    private static volatile MessageParser PARSER;
    public static final int VERSION_FIELD_NUMBER = 1;

    private static final VersionedKeyValue DEFAULT_INSTANCE;
    private int bitField0_;
    private int version_;
    private ProtoBytes keyValue_ = ProtoBytes.EMPTY;
    private Params params_;

    public static void setKeyValue(VersionedKeyValue versionedKeyValue, KeyValueBytes keyValueBytes) {
        // Throws NullPointerException if the message is null.
        versionedKeyValue.getClass();
        versionedKeyValue.keyValue_ = keyValueBytes;
    }

    public static void setParams(VersionedKeyValue versionedKeyValue, Params params) {
        versionedKeyValue.getClass();
        versionedKeyValue.params_ = params;
        // Bit 1 marks params as present.
        versionedKeyValue.bitField0_ |= 1;
    }

    public static MessageParser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static MessageBuilder newBuilder() {
        return (MessageBuilder) DEFAULT_INSTANCE.newBuilderForType();
    }

    public static VersionedKeyValue parseFrom(ProtoBytes bytes, RegistrySingleton extensionRegistry) {
        return (VersionedKeyValue) MessageBase.parsePartialFrom(DEFAULT_INSTANCE, bytes, extensionRegistry);
    }

    public final int getVersion() {
        return this.version_;
    }

    public final Params getParams() {
        Params params = this.params_;
        // An unset params reads as the default instance, never null.
        return params == null ? Params.getDefaultInstance() : params;
    }

    public final ProtoBytes getKeyValue() {
        return this.keyValue_;
    }

    @Override
    public final Object dynamicMethod(int method) {
        switch (MethodToRun.ordinal(method)) {
            case 0:
                return (byte) 1;
            case 2:
                // Field names are listed in the order the runtime expects.
                return new MessageInfoData(DEFAULT_INSTANCE, "", new Object[]{"bitField0_", "version_", "keyValue_", "params_"});
            case 3:
                return new VersionedKeyValue();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking on the volatile PARSER creates one parser even under
                // concurrent calls.
                MessageParser messageParser = PARSER;
                if (messageParser == null) {
                    synchronized (VersionedKeyValue.class) {
                        messageParser = PARSER;
                        if (messageParser == null) {
                            messageParser = new LibraryInitializer();
                            PARSER = messageParser;
                        }
                    }
                }
                return messageParser;
            default:
                // Unhandled ordinals throw NullPointerException.
                throw null;
        }
    }

    static {
        // Must run before parser, newBuilder or parseFrom is used.
        DEFAULT_INSTANCE = new VersionedKeyValue();
        MessageBase.registerDefaultInstance(VersionedKeyValue.class, DEFAULT_INSTANCE);
    }
}
