/*
 * A message with a single int field, version_, numbered 1. Its default instance is registered with
 * MessageBase at class load. dynamicMethod gives the runtime its schema, fresh instances,
 * builders, that default instance and a lazily created parser, and parseFrom parses against the
 * default instance.
 */
package unnamed;

public final class VersionMessage extends MessageBase {
    public static final int VERSION_FIELD_NUMBER = 1;
    private int version_;
    /**
     * @return The version.
     */
    public final int getVersion() {
        return version_;
    }
    public static VersionMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static VersionMessage parseFrom(ProtoBytes data, RegistrySingleton extensionRegistry){
        return (VersionMessage) MessageBase.parsePartialFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
    }
    @Override
    public final Object dynamicMethod(int method) {
        // The case numbers come from MethodToRun.ordinal rather than from method directly; case 2
        // lists version_ as the only field name in the schema table.
        switch (MethodToRun.ordinal(method)) {
            case 0:
                return (byte) 1;
            case 2:
                {
                    Object[] objects = new Object[] {
                        "version_",
                    };
                    return new MessageInfoData(DEFAULT_INSTANCE, "", objects);
                }
            case 3:
                return new VersionMessage();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked lazy creation of the parser
                MessageParser parser = PARSER;
                // PARSER is volatile, so an unlocked read is enough once it is set; the locked
                // recheck stops two threads from both creating a LibraryInitializer.
                if (parser == null) {
                    synchronized (VersionMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new LibraryInitializer();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw null;
        }
    }

    private static final VersionMessage DEFAULT_INSTANCE;
    static {
        VersionMessage defaultInstance = new VersionMessage();
        DEFAULT_INSTANCE = defaultInstance;
        MessageBase.registerDefaultInstance(
            VersionMessage.class, defaultInstance);
    }
    private static volatile MessageParser PARSER;

}
