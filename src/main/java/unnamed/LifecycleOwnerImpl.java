/*
 * Implements ActivityEvent by returning the Lifecycle passed to its constructor.
 */
package unnamed;

public final class LifecycleOwnerImpl implements ActivityEvent {
    public final Lifecycle lifecycle;

    public LifecycleOwnerImpl(Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
    }

    @Override
    public final Lifecycle getLifecycle() {
        return lifecycle;
    }
}
