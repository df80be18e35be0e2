package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

/**
 * Launches coroutines from Java, with the default-argument mask of the Kotlin builder.
 */
public final class CoroutineLauncher {
    /** Runs a block on another context and returns its result (kotlinx's withContext). */
    public static final ContextSwitch withContext = new ContextSwitch();

    private CoroutineLauncher() {
    }

    public static Job launch(CoroutineScope scope, CoroutineContext context, int start,
                             Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ?> block,
                             int mask) {
        return CoroutineBuilders.launch(scope, context, start, block, mask);
    }

    /** The coordinator itself, once it is attached; a detached one has no layout to read. */
    public static LayoutCoordinator coordinatorOf(LayoutCoordinator coordinator) {
        if (!coordinator.attached) {
            throw new IllegalStateException("LayoutCoordinate operations are only valid when isAttached is true");
        }
        return coordinator;
    }
}
