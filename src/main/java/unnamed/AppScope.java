package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.SupervisorKt;

/**
 * The app-wide coroutine scope: work launched here outlives any window, and the failure of one
 * job does not cancel the others. All the names below are the one instance.
 */
public final class AppScope implements CoroutineScope {
    public static final AppScope INSTANCE = new AppScope();
    public static final AppScope instance = INSTANCE;
    public static final AppScope scope = INSTANCE;
    public static final AppScope global = INSTANCE;
    public static final AppScope GLOBAL = INSTANCE;
    public static final AppScope shared = INSTANCE;
    public static final AppScope defaultScope = INSTANCE;

    private final CoroutineContext context = SupervisorKt.SupervisorJob(null);

    private AppScope() {
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return context;
    }
}
