package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Launched before a work is enqueued: writes the work's name to the app's log.
 */
public final class WorkLogBlock implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    private final String name;
    private final byte kind;

    public WorkLogBlock(String name, Continuation<? super Unit> continuation, byte kind) {
        this.name = name;
        this.kind = kind;
    }

    /** Logs, in the background, that the named work is being enqueued. */
    public static void trackEvent(String name) {
        CoroutineLauncher.launch(kotlinx.coroutines.GlobalScope.INSTANCE, CoroutineDispatchers.ioDispatcher, 0,
                new WorkLogBlock(name, null, (byte) 3), 2);
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        ErrorLog.log("enqueue work " + name);
        return Unit.INSTANCE;
    }
}
