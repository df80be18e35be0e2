package unnamed;

/**
 * Something with a lifecycle, such as an activity or fragment, that observers are told about.
 */
public interface ActivityEvent {
    Lifecycle getLifecycle();
}
