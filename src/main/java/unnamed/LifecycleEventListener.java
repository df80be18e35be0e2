package unnamed;

/**
 * An observer of the tree's lifecycle copy that gets every event with its source, as androidx's
 * LifecycleEventObserver does.
 */
public interface LifecycleEventListener extends LifecycleCapable {
    void onStateChanged(HasLifecycle source, LifecycleEvent event);
}
