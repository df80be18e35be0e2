package unnamed;

/**
 * Makes one timing event from its code, duration in milliseconds and error text (null on success).
 */
public interface EventFactory {
    Object createEvent(int code, long duration, String error);

    default Object create(long elapsed, String name, int type) {
        return createEvent(type, elapsed, name);
    }
}
