/*
 * dynamicMethod answers requests from the Config base by number, after subtracting 1. The results
 * are an initialization byte, message info, a new instance, a builder, the default instance, or a
 * parser that is created lazily. The static block builds the default instance and registers it
 * with Config before any caller can fetch it.
 */
package unnamed;

// Protobuf-lite message holding a long and a string field.
public final class SyncStatus extends Config {
    public SyncStatus() {
        label_ = "";
    }

    public final long getTimestampMillis() {
        return timestampMillis_;
    }

    public final java.lang.String getLabel() {
        return label_;
    }

    @java.lang.Override
    public final java.lang.Object dynamicMethod(int method) {
        // Cases are matched on method - 1, so method 7 reaches case 6 and gets the parser. Case 1
        // has no branch, so method 2 falls through to the throw.
        switch (method - 1) {
            case 0: {
                // Returns 1 for the initialization check.
                return (byte) 1;
            }
            case 2: {
                java.lang.Object[] objects = new java.lang.Object[] {
                        "",
                        "",
                        "",
                };
                return new MessageInfoData(DEFAULT_INSTANCE, "", objects);
            }
            case 3: {
                return new SyncStatus();
            }
            case 4: {
                return new ProtoBuilder(DEFAULT_INSTANCE);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 6: {
                MessageParser parser = PARSER;
                // PARSER is volatile and is read again under the class lock, so only the first
                // caller creates the LiteParser and later calls return the stored one.
                if (parser == null) {
                    synchronized (SyncStatus.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new LiteParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
        }
        // Throwing null raises a NullPointerException for any number without a case.
        throw null;
    }

    private static final SyncStatus DEFAULT_INSTANCE;
    static {
        SyncStatus defaultInstance = new SyncStatus();
        DEFAULT_INSTANCE = defaultInstance;
        // Registration maps SyncStatus.class to this instance in Config.
        Config.registerDefaultInstance(SyncStatus.class, defaultInstance);
    }

    public static SyncStatus getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private int bitField0_;
    private long timestampMillis_;
    private java.lang.String label_;

    private static volatile MessageParser PARSER;
}
