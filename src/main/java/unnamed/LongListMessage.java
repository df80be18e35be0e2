/*
 * A protobuf-lite style message holding an optional int offset, tracked by bit 1 of flags, and a
 * repeated list of longs. The list starts as the shared empty LongArrayList and is replaced by a
 * mutable copy before the first bulk add. dynamicMethod serves the same numbered requests as the
 * other messages, with a parser created on first use.
 */
package unnamed;

import java.util.List;

public final class LongListMessage extends Config {
    private int offset;
    private int flags;
    private static volatile MessageParser PARSER;
    private static final LongListMessage DEFAULT_INSTANCE;
    private ExtendedCallback values = LongArrayList.EMPTY_LIST;

    public static LongListBuilder newBuilder() {
        return (LongListBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public Object dynamicMethod(int i) {
        // The request number minus one selects the case; 1 and unknown numbers throw a
        // NullPointerException.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                throw null;
            case 2:
                return new MessageInfoData(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new LongListMessage();
            case 4:
                return new LongListBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking ensures that only one LiteParser is stored in the
                // volatile field.
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (LongListMessage.class) {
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

    public final int getValuesCount() {
        return this.values.size();
    }

    public final long getValues(int i) {
        // The cast to LongArrayList reads an unboxed long; bounds checking is left to that list.
        return ((LongArrayList) this.values).getLong(i);
    }

    public final void addAllValues(List list) {
        ExtendedCallback extendedCallback = this.values;
        // An immutable list is copied with capacity twice its size, so 5 values give capacity 10.
        if (!((ProtoListBase) extendedCallback).mutable) {
            int size = extendedCallback.size();
            this.values = ((LongArrayList) extendedCallback).mutableCopyWithCapacity(size + size);
        }
        Lists.addAllTo(list, this.values);
    }

    public final int getOffset() {
        return this.offset;
    }

    public final void setOffset(int i) {
        // The presence bit is set as well, so hasOffset is true even when the offset is 0.
        this.flags |= 1;
        this.offset = i;
    }

    /**
     * Returns the stored list itself, which is the shared empty one until addAllValues runs.
     */
    public final List getValuesList() {
        return this.values;
    }

    public final boolean hasOffset() {
        return (this.flags & 1) != 0;
    }

    static {
        LongListMessage longListMessage = new LongListMessage();
        DEFAULT_INSTANCE = longListMessage;
        Config.registerDefaultInstance(LongListMessage.class, longListMessage);
    }
}
