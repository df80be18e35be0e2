/*
 * Protobuf-lite style message with a name string, an options list, a flag and a bit field.
 * dynamicMethod answers numbered requests from the runtime: a byte 1, schema info, a new instance,
 * a builder, the default instance or the shared parser.
 */
package unnamed;

public final class ProtoMessage7 extends Config {
    public ProtoMessage7() {
        // Fields start as the empty literal and the shared empty list, not null.
        name_ = "";
        options_ = ProtoLists.EMPTY;
    }

    private int bitField;
    private boolean flag_;
    private String name_;

    public final String getName() {
        return name_;
    }

    private ProtoList options_;

    private static final ProtoMessage7 DEFAULT_INSTANCE;

    static {
        // The default instance is built and registered at class load, before any parser can exist.
        DEFAULT_INSTANCE = new ProtoMessage7();
        Config.registerDefaultInstance(ProtoMessage7.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method) {
        // method is shifted down by one, so method 1 reaches case 0; any value with no case,
        // including method 2, throws NullPointerException through throw null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"",
                        "",
                        "",
                        MessageClass.class,
                        ""};
                return new MessageInfoData(DEFAULT_INSTANCE,
                        "",
                        objects);
            case 3:
                return new ProtoMessage7();
            case 4:
                return new ConfigWrapper(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking: the volatile field makes a parser built by one thread
                // visible to the others, and the second read under the lock stops two parsers
                // being built.
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (ProtoMessage7.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new LiteParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw null;
        }
    }

    private static volatile MessageParser PARSER;
}
