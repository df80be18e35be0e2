/*
 * A second Java entry point for launch that adds nothing: every argument, mask included, goes
 * unchanged to CoroutineBuilders.launch, which picks the context and start.
 */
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
    private CoroutineLauncher() {
    }

    public static Job launch(CoroutineScope scope, CoroutineContext context, int start,
                             Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ?> block,
                             int mask) {
        // The same mask rules apply here, so mask 3 launches with no extra context and the default
        // start.
        return CoroutineBuilders.launch(scope, context, start, block, mask);
    }
}
