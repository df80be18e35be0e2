/*
 * Turns Java calls that carry Kotlin's default-argument mask into a kotlinx launch, and passes
 * withContext straight on; the class holds no state and is never instantiated.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * The coroutine builders, called from Java the way Kotlin calls them with default arguments:
 * bit 1 of mask means no context was given, bit 2 no start.
 */
public final class CoroutineBuilders {
    private CoroutineBuilders() {
    }

    public static Job launch(CoroutineScope scope, CoroutineContext context, int start,
                             Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ?> block,
                             int mask) {
        // A null context counts as none even when bit 1 is clear; for example, mask 1 with any
        // context launches with EmptyCoroutineContext.
        CoroutineContext ctx = ((mask & 1) != 0 || context == null) ? EmptyCoroutineContext.INSTANCE : context;
        // start indexes CoroutineStart.values() in declaration order and is read only when bit 2
        // is clear, so mask 2 ignores it; an index outside the enum throws.
        CoroutineStart how = (mask & 2) != 0 ? CoroutineStart.DEFAULT : CoroutineStart.values()[start];
        return BuildersKt.launch(scope, ctx, how, block);
    }

    public static <T> Object withContext(CoroutineContext context,
                                         Function2<? super CoroutineScope, ? super Continuation<? super T>, ?> block,
                                         Continuation<? super T> continuation) {
        return BuildersKt.withContext(context, block, continuation);
    }
}
