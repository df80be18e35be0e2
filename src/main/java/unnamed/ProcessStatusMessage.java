/*
 * A message type with lite-runtime plumbing: a registered default instance, a builder, and a
 * dynamicMethod that hands out new instances, builders, the default instance, schema info or a
 * lazily created parser. The presence of optional fields is tracked as bits in bitField0.
 */
package unnamed;

public final class ProcessStatusMessage extends LiteMessageBase {
    private static final ProcessStatusMessage DEFAULT_INSTANCE = new ProcessStatusMessage();
    private static volatile MessageParser PARSER;
    private int bitField0;
    private ProcessDetails details_;
    private boolean ready_;
    private int status_;
    private boolean v0_;
    private String name_ = "";

    static {
        LiteMessageBase.registerDefaultInstance(ProcessStatusMessage.class, DEFAULT_INSTANCE);
    }

    /**
     * Builders start from the shared default instance.
     */
    public static ProcessStatusMessageBuilder newBuilder() {
        return (ProcessStatusMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    /**
     * Never returns null: an unset details field yields the default instance of ProcessDetails.
     */
    public final ProcessDetails getDetails() {
        ProcessDetails details = this.details_;
        return details == null ? ProcessDetails.getDefaultInstance() : details;
    }

    public final boolean getReady() {
        return this.ready_;
    }

    public final int getStatus() {
        return this.status_;
    }

    public final boolean getV0() {
        return this.v0_;
    }

    /**
     * Bit 32 of bitField0 marks details as present.
     */
    public final boolean hasDetails() {
        return (this.bitField0 & 32) != 0;
    }

    public final String getName() {
        return this.name_;
    }

    /**
     * Dispatches on i: 1 returns the byte 1, 3 a MessageInfoData for the default instance, 4 a new
     * empty message, 5 a new builder, 6 the default instance and 7 the parser; any other value
     * throws NullPointerException through throw null.
     */
    @Override
    public final Object dynamicMethod(int i) {
        int i2 = i - 1;
        if (i2 != 0) {
            if (i2 != 2) {
                if (i2 == 3) {
                    return new ProcessStatusMessage();
                }
                if (i2 == 4) {
                    return new ProcessStatusMessageBuilder(DEFAULT_INSTANCE);
                }
                if (i2 == 5) {
                    return DEFAULT_INSTANCE;
                }
                if (i2 == 6) {
                    // Double-checked locking: PARSER is volatile, so the parser is built once
                    // under the class lock and read without the lock afterward.
                    MessageParser parser = PARSER;
                    if (parser == null) {
                        synchronized (ProcessStatusMessage.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new LiteParser(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                throw null;
            }
            return new MessageInfoData(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", ""});
        }
        return (byte) 1;
    }

    public final boolean getLocked() {
        return this.locked_;
    }

    /**
     * Bit 2 of bitField0 marks name as present.
     */
    public final boolean hasName() {
        return (this.bitField0 & 2) != 0;
    }

    /**
     * Sets the presence bit before storing the value, so hasName is true afterward.
     */
    public final void setName(String str) {
        this.bitField0 |= 2;
        this.name_ = str;
    }

    private boolean locked_;
}
