package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/**
 * The shared dispatcher for blocking I/O.
 */
public final class IoDispatchers {
    public static final CoroutineDispatcher IO = Dispatchers.getIO();

    private IoDispatchers() {
    }
}
