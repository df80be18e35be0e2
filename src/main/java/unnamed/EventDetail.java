/*
 * Serves a message runtime's numbered requests for EventDetail around one default instance that is
 * registered as the class initializes.
 */
package unnamed;

/**
 * Message type of a field of TelemetryEvent; the first commit holds no fields of it.
 */
public final class EventDetail extends MessageLiteBase {
    private static final EventDetail DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new EventDetail();
        MessageLiteBase.registerDefaultInstance(EventDetail.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method) {
        // Request 1 gives byte 1, 3 an empty message info, 4 a new instance, 5 a builder on the
        // default and 6 the default itself; request 2 and any other number reach throw null, which
        // raises a NullPointerException.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageInfoData(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new EventDetail();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }
}
