/*
 * Registers a shared default instance at class load and answers the base class's numbered requests
 * in dynamicMethod.
 */
package unnamed;

/**
 * Message type of the repeated field of GeneratedMessage; the first commit holds no fields of it.
 */
public final class ItemEntry extends MessageLiteBase {
    private static final ItemEntry DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new ItemEntry();
        MessageLiteBase.registerDefaultInstance(ItemEntry.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method) {
        // Requests are shifted by one: 1 gives byte 1, 3 empty message info, 4 a new instance, 5 a
        // builder, 6 the default; others throw NullPointerException.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageInfoData(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new ItemEntry();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }
}
