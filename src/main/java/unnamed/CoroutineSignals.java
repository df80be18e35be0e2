package unnamed;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

/** The marker a coroutine step returns when it suspended. */
public final class CoroutineSignals {
    public static final Object COROUTINE_SUSPENDED = IntrinsicsKt.getCOROUTINE_SUSPENDED();

    private CoroutineSignals() {
    }
}
