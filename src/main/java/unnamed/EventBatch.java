/*
 * Message holding three list fields, a timestamp and a presence bitfield, with one shared default
 * instance registered at class load. dynamicMethod answers the base class's numbered requests with
 * schema info, a new instance, a builder, the default instance or a parser.
 */
package unnamed;

public final class EventBatch extends MessageLiteBase {
    private static final EventBatch DEFAULT_INSTANCE;
    private int bitField0;
    private ProtoList items;
    private ProtoList entries;
    private long timestampMillis;
    private ProtoList extras;

    @Override
    public final Object dynamicMethod(int methodId) {
        // The switch is on methodId - 1, so methodId 3 gives the schema info and 7 the parser; any
        // id outside 3 to 7 returns null.
        switch (methodId - 1) {
            case 2:
                Object[] arr = {"", "", "", "", EventEntry.class, ""};
                EventBatch instance = EventBatch.DEFAULT_INSTANCE;
                return new MessageInfoData(instance, "", arr);
            case 3:
                return new EventBatch();
            case 4:
                return new EventBatchBuilder(EventBatch.DEFAULT_INSTANCE);
            case 5:
                return EventBatch.DEFAULT_INSTANCE;
            case 6:
                return MessageLiteBase.newParser(EventBatch.class);
            default:
                return null;
        }
    }

    static {
        EventBatch instance = new EventBatch();
        DEFAULT_INSTANCE = instance;
        MessageLiteBase.registerDefaultInstance(EventBatch.class, instance);
    }

    public EventBatch() {
        // All three lists start as the same shared empty list, so new and default instances begin
        // with non-null lists.
        ProtoList empty = ProtoArrayList.EMPTY;
        entries = empty;
        extras = empty;
        items = empty;
    }
}
