/*
 * A protobuf-lite style event message holding name, label, timestamp, weight and ratio values plus
 * a repeated list of nested EventMessage items. Bits in flags record which values are present: 1
 * name, 2 label, 4 timestamp, 8 extra and 16 weight. Setters set the bit and store the value, and
 * clear methods unset it and restore the default. The item list stays the shared immutable empty
 * list until the first add swaps in a mutable copy.
 */
package unnamed;

import java.util.ArrayList;

public final class EventMessage extends Config {
    private int flags;
    private double weight;
    private long timestamp;
    private float ratio;
    private static volatile MessageParser PARSER;
    private static final EventMessage DEFAULT_INSTANCE;
    private String name = "";
    private String label = "";
    private ProtoList items = ProtoLists.EMPTY_LIST;

    public static MessageBuilder newBuilder() {
        return (MessageBuilder) DEFAULT_INSTANCE.newMutableInstance();
    }

    @Override
    public Object dynamicMethod(int i) {
        // Uses the same request numbering as the other messages: the number minus one, with 1 and
        // unknown numbers throwing.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                throw null;
            case 2:
                return new MessageInfoData(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", "", EventMessage.class});
            case 3:
                return new EventMessage();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Lazy parser creation with double-checked locking on the class, as in the other
                // messages.
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (EventMessage.class) {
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

    public final String getLabel() {
        return this.label;
    }

    public final boolean hasTimestamp() {
        return (this.flags & 4) != 0;
    }

    public final float getRatio() {
        return this.ratio;
    }

    public final String getName() {
        return this.name;
    }

    public final ProtoList getItems() {
        return this.items;
    }

    public final int getItemsCount() {
        return this.items.size();
    }

    public final boolean hasExtra() {
        return (this.flags & 8) != 0;
    }

    public final void setName(String value) {
        // A null value fails in getClass() before the bit is set, so a failed call leaves flags
        // unchanged.
        value.getClass();
        this.flags |= 1;
        this.name = value;
    }

    public final void clearTimestamp() {
        // -5 is ~4, so only the timestamp bit is cleared; for example, flags 7 (name, label,
        // timestamp) becomes 3.
        this.flags &= -5;
        this.timestamp = 0L;
    }

    public final void setTimestamp(long value) {
        this.flags |= 4;
        this.timestamp = value;
    }

    public final boolean hasLabel() {
        return (this.flags & 2) != 0;
    }

    public final void setWeight(double value) {
        this.flags |= 16;
        this.weight = value;
    }

    public final void setLabel(String value) {
        value.getClass();
        this.flags |= 2;
        this.label = value;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    public final void addItem(EventMessage value) {
        ProtoList protoList = this.items;
        // Copy-on-write before the first change, so an immutable list such as the shared empty one
        // is not modified.
        if (!((ProtoListBase) protoList).mutable) {
            this.items = HashUtils.mutableCopy(protoList);
        }
        this.items.add(value);
    }

    public final boolean hasWeight() {
        return (this.flags & 16) != 0;
    }

    public final void clearWeight() {
        // -17 is ~16, so only the weight bit is cleared.
        this.flags &= -17;
        this.weight = 0.0d;
    }

    public final void clearLabel() {
        // -3 is ~2, and the label goes back to the default instance's label.
        this.flags &= -3;
        this.label = DEFAULT_INSTANCE.label;
    }

    public final boolean hasName() {
        return (this.flags & 1) != 0;
    }

    public final void clearItems() {
        // Items have no presence bit. The list goes back to the shared empty one, and the next add
        // copies it again.
        this.items = ProtoLists.EMPTY_LIST;
    }

    public final double getWeight() {
        return this.weight;
    }

    /**
     * Performs the same copy-on-write step, then appends every element through Lists.addAllTo.
     */
    public final void addAllItems(ArrayList arrayList) {
        ProtoList protoList = this.items;
        if (!((ProtoListBase) protoList).mutable) {
            this.items = HashUtils.mutableCopy(protoList);
        }
        Lists.addAllTo(arrayList, this.items);
    }

    static {
        EventMessage eventMessage = new EventMessage();
        DEFAULT_INSTANCE = eventMessage;
        Config.registerDefaultInstance(EventMessage.class, eventMessage);
    }
}
