package unnamed;

/**
 * The lifecycle events of the tree's lifecycle copy (LifecycleState, HasLifecycle), in the order
 * of androidx's Lifecycle.Event.
 */
public enum LifecycleEvent {
    ON_CREATE,
    ON_START,
    ON_RESUME,
    ON_PAUSE,
    ON_STOP,
    ON_DESTROY,
    ON_ANY;

    public static final Companion Companion = new Companion();

    /** The event that moves up to the state; null where no event does. */
    public static LifecycleEvent upTo(LifecycleState state) {
        switch (state) {
            case CREATED:
                return ON_CREATE;
            case STARTED:
                return ON_START;
            case RESUMED:
                return ON_RESUME;
            default:
                return null;
        }
    }

    /** The event that moves down from the state; null where no event does. */
    public static LifecycleEvent downFrom(LifecycleState state) {
        switch (state) {
            case CREATED:
                return ON_DESTROY;
            case STARTED:
                return ON_STOP;
            case RESUMED:
                return ON_PAUSE;
            default:
                return null;
        }
    }

    public static final class Companion {
        public LifecycleEvent upTo(LifecycleState state) {
            return LifecycleEvent.upTo(state);
        }

        public LifecycleEvent downFrom(LifecycleState state) {
            return LifecycleEvent.downFrom(state);
        }
    }
}
