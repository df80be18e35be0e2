/*
 * A protobuf-lite style message holding a string-keyed map of entries. dynamicMethod answers the
 * runtime's numbered requests: an initialization flag, message info, a new instance, a builder,
 * the default instance, and a parser created once on demand. The static block creates and
 * registers the default instance before any of these can return it.
 */
package unnamed;

public final class EntryMapMessage extends Config {
    private static volatile MessageParser PARSER;
    private static final EntryMapMessage DEFAULT_INSTANCE;
    private MapFieldLite entries = MapFieldLite.EMPTY;

    @Override
    public Object dynamicMethod(int i) {
        // Cases use the request number minus one. Case 1 and unknown numbers reach throw null,
        // which raises a NullPointerException.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                throw null;
            case 2:
                return new MessageInfoData(DEFAULT_INSTANCE, "", new Object[]{"", EntryDefaults.DEFAULT_VALUE});
            case 3:
                return new EntryMapMessage();
            case 4:
                return new EntryMapBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking: the volatile PARSER is read without the lock, then
                // re-read under the class lock, so only one LiteParser is ever stored.
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (EntryMapMessage.class) {
                        try {
                            MessageParser parser2 = PARSER;
                            parser = parser2;
                            if (parser2 == null) {
                                parser = new LiteParser(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        } catch (Throwable th) {
                            throw th;
                        }
                    }
                }
                return parser;
        }
    }

    /**
     * Copy-on-write: a map that is not mutable, such as the shared EMPTY, is swapped for a mutable
     * copy before it is returned, so callers may change the result.
     */
    public final MapFieldLite getEntries() {
        MapFieldLite current = this.entries;
        if (!current.mutable) {
            this.entries = current.mutableCopy();
        }
        return this.entries;
    }

    /**
     * str.getClass() throws a NullPointerException for a null key. A missing key returns the given
     * default. The field is read directly, so no copy is made.
     */
    public final MapEntry getEntryOrDefault(String str, MapEntry mapEntry) {
        str.getClass();
        MapEntry mapEntry2 = (MapEntry) this.entries.get(str);
        return mapEntry2 == null ? mapEntry : mapEntry2;
    }

    public static EntryMapMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        EntryMapMessage entryMapMessage = new EntryMapMessage();
        DEFAULT_INSTANCE = entryMapMessage;
        Config.registerDefaultInstance(EntryMapMessage.class, entryMapMessage);
    }
}
