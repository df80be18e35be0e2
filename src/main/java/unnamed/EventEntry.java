/*
 * Serves a message runtime's numbered requests for EventEntry around one default instance that is
 * registered at class initialization.
 */
package unnamed;

/** One entry of an EventBatch (the batch lists its entries as this message type). */
public final class EventEntry extends MessageLiteBase {
    private static final EventEntry DEFAULT_INSTANCE;

    static {
        // The local carries the one new instance to both the field and the registration, so both
        // hold the same object.
        EventEntry nestedMessage;
        DEFAULT_INSTANCE = nestedMessage = new EventEntry();
        MessageLiteBase.registerDefaultInstance(EventEntry.class, nestedMessage);
    }

    public EventEntry() {
        super();
    }

    @Override
    public final Object dynamicMethod(int methodId) {
        // Requests 1, 3, 4, 5 and 6 give byte 1, an empty message info, a fresh entry, a builder
        // on the default and the default; 2 and every other number throw a NullPointerException.
        switch (methodId - 1) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                return new MessageInfoData(EventEntry.DEFAULT_INSTANCE, "", new Object[0]);
            }
            case 3: {
                return new EventEntry();
            }
            case 4: {
                return new MessageBuilder(EventEntry.DEFAULT_INSTANCE);
            }
            case 5: {
                return EventEntry.DEFAULT_INSTANCE;
            }
            default: {
                throw null;
            }
        }
    }
}
