/*
 * Supplies the per-type operations of a message with no fields. dynamicMethod returns, per
 * selector, a constant byte, the message info, a new instance, a builder, the shared default
 * instance or the parser.
 */
package unnamed;

/**
 * The params message of a VersionedKeyValue (and ParamsMessage). No caller reads a field of it,
 * so it carries none here.
 */
public final class Params extends MessageBase {
    private static volatile MessageParser PARSER;
    private static final Params DEFAULT_INSTANCE;

    static {
        // The default instance is registered under Params.class when the class loads, so it is
        // there before any dynamicMethod call asks for it.
        DEFAULT_INSTANCE = new Params();
        MessageBase.registerDefaultInstance(Params.class, DEFAULT_INSTANCE);
    }

    public static Params getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method) {
        switch (MethodToRun.ordinal(method)) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageInfoData(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new Params();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Lazily makes one parser. The volatile read, then a second read under the class
                // lock, keeps concurrent first calls from storing two different parsers.
                MessageParser messageParser = PARSER;
                if (messageParser == null) {
                    synchronized (Params.class) {
                        messageParser = PARSER;
                        if (messageParser == null) {
                            messageParser = new LibraryInitializer();
                            PARSER = messageParser;
                        }
                    }
                }
                return messageParser;
            default:
                throw null;
        }
    }
}
