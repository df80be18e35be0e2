package unnamed;

/**
 * A lifecycle that observers join and leave; subclasses such as LifecycleRegistry keep its state
 * and tell the observers of each change.
 */
public abstract class Lifecycle {
    /** The coroutine scope made for this lifecycle, once (ViewUtils.getLifecycleScope). */
    public final ScopeCache cache = new ScopeCache();

    public abstract void addObserver(LifecycleCapable observer);

    public abstract void removeObserver(LifecycleCapable observer);
}
