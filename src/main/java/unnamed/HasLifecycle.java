package unnamed;

/**
 * Implemented by types that can hand out their Lifecycle.
 */
public interface HasLifecycle {
    /**
     * Returns the Lifecycle of the provider.
     *
     * @return The lifecycle of the provider.
     */
    Lifecycle getLifecycle();
}
