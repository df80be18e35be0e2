package unnamed;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

/** The scope background file writes are launched in. */
public final class ThreadPool {
    public static final CoroutineScope io = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO());
}
