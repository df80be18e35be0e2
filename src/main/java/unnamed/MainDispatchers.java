/*
 * Reads Dispatchers.getMain() once, at class load, and keeps it under two names, MAIN and main.
 */
package unnamed;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

/**
 * The main-thread dispatcher.
 */
public final class MainDispatchers {
    public static final MainCoroutineDispatcher MAIN = Dispatchers.getMain();
    public static final MainCoroutineDispatcher main = MAIN;

    private MainDispatchers() {
    }
}
