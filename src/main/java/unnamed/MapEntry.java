/*
 * Empty generated message whose dynamicMethod answers the runtime's numbered requests with the
 * initialized flag, message info with no fields, a new instance, a builder or the shared default
 * instance.
 */
package unnamed;

/**
 * Message type of the values of EntryMapMessage's map; the first commit holds no fields of it.
 */
public final class MapEntry extends MessageLiteBase {
    private static final MapEntry DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new MapEntry();
        MessageLiteBase.registerDefaultInstance(MapEntry.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method) {
        // The request number is shifted down by one: request 1 gives the initialized flag 1,
        // request 5 a builder and request 6 the default instance.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageInfoData(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new MapEntry();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }
}
