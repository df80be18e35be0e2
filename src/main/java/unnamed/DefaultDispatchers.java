/*
 * Reads the kotlinx.coroutines default and unconfined dispatchers once, when the class loads, into
 * static fields for shared use.
 */
package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/**
 * The shared default and unconfined dispatchers.
 */
public final class DefaultDispatchers {
    public static final CoroutineDispatcher DEFAULT = Dispatchers.getDefault();
    public static final CoroutineDispatcher UNCONFINED = Dispatchers.getUnconfined();

    private DefaultDispatchers() {
    }
}
