package unnamed;

import kotlin.coroutines.CoroutineContext;

/** The coroutine-context keys of the value specs: alphaKey finds a FloatValueSpec in a context. */
public final class SpecKeys {
    public static final CoroutineContext.Key alphaKey = new CoroutineContext.Key() {
    };
}
