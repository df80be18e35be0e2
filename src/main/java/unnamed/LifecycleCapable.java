package unnamed;

/**
 * Marks a type that can be added to a Lifecycle as an observer.
 */
public interface LifecycleCapable {
}
