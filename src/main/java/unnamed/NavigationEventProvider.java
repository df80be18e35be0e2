package unnamed;

/**
 * Implemented by owners that expose a NavigationEventDispatcher.
 */
public interface NavigationEventProvider {

    NavigationEventDispatcher getNavigationEventDispatcher();
}
