package unnamed;

import de.greenrobot.event.EventBus;

/**
 * A sticky status text for the app lists (shown by the list fragments once, then removed from the
 * bus that holds it, holder.target).
 */
public final class StatusEvent {
    /**
     * Holds the bus the status events are posted to.
     */
    public static final class Holder {
        public final EventBus target;

        public Holder(EventBus target) {
            this.target = target;
        }
    }

    public static Holder holder = new Holder(AppEvents.BUS);

    public String message;

    public StatusEvent(String message) {
        this.message = message;
    }
}
