package unnamed;

/**
 * The app's one event bus, EventRegistry.bus, under the names its callers use.
 */
public final class AppEvents {
    public static final EventBus3 instance = EventRegistry.bus;
    public static final EventBus3 BUS = instance;
    public static final EventBus3 bus = instance;
    public static final EventBus3 EVENT_BUS = instance;
    public static final EventBus3 current = instance;
    public static final EventBus3 REGISTRY = instance;

    private AppEvents() {
    }
}
