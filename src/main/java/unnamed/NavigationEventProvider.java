/*
 * Lets an implementer hand out its NavigationEventDispatcher through a single getter.
 */
package unnamed;

import androidx.navigationevent.NavigationEventDispatcher;

public interface NavigationEventProvider {

    NavigationEventDispatcher getNavigationEventDispatcher();
}
