/*
 * Answers a message runtime's numbered requests for EventExtra, built around a single default
 * instance that is registered as the class loads.
 */
package unnamed;

/**
 * Message type of a field of TelemetryEvent; the first commit holds no fields of it.
 */
public final class EventExtra extends MessageLiteBase {
    private static final EventExtra DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new EventExtra();
        MessageLiteBase.registerDefaultInstance(EventExtra.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method) {
        // Numbers 1, 3, 4, 5 and 6 give byte 1, a message info with no fields, a new EventExtra, a
        // builder and the shared default; anything else, 2 included, throws NullPointerException.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageInfoData(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new EventExtra();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }
}
