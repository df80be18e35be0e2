package unnamed;

/**
 * The app's event bus (the one instance is EventRegistry.bus): EventBus 2.4 with SafeEventBus's
 * failure-tolerant unregister; find returns the last sticky event of a type, or null.
 */
public final class EventBus3 extends SafeEventBus {

    public <T> T find(Class<T> eventType) {
        return getStickyEvent(eventType);
    }
}
