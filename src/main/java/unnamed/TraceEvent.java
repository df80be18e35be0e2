/*
 * Lite protocol message with two strings, a boolean and a long. Its setters record which fields
 * are present as bits in zzb. dynamicMethod answers the runtime's requests for schema info, a new
 * instance, a builder, the default instance and a parser that is built once.
 */
package unnamed;

public final class TraceEvent extends Config {

    /**
     * Built on first request in dynamicMethod; being volatile lets double-checked locking publish
     * it fully.
     */
    private static volatile MessageParser PARSER;

    private static final TraceEvent DEFAULT_INSTANCE = new TraceEvent();

    // field names are resolved reflectively by the message schema
    private int zzb;

    private String zze = "";

    private String zzg = "";

    private boolean zzf;

    private long zzh;

    static {
        Config.registerDefaultInstance(TraceEvent.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int i) {
        // Selects the operation by i - 1. Any value not listed, including 1, reaches throw null
        // and ends in a NullPointerException.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", "", "", "", ""};
                return new MessageInfoData(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new TraceEvent();
            case 4:
                return new DefaultAdapter(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Reads the field once without the lock, then again inside it, so only one parser
                // is ever stored.
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (TraceEvent.class) {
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

    /**
     * Returns the result of createBuilder on the default instance, cast to DefaultAdapter.
     */
    public static DefaultAdapter getDefaultInstance() {
        return (DefaultAdapter) DEFAULT_INSTANCE.createBuilder();
    }

    public final void setLabel(String str) {
        // Presence bits in zzb: 1 for source, 2 for the flag, 4 for label and 8 for timestamp.
        this.zzb |= 4;
        this.zzg = str;
    }

    public final void setTimestamp(long j) {
        this.zzb |= 8;
        this.zzh = j;
    }

    public final void setSource(String str) {
        this.zzb |= 1;
        this.zze = str;
    }

    /**
     * Can only set the flag to true, and also marks presence bit 2.
     */
    public final void setEnabled() {
        this.zzb |= 2;
        this.zzf = true;
    }
}
