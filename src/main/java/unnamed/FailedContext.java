package unnamed;

import kotlin.coroutines.CoroutineContext;

import kotlin.jvm.functions.Function2;

/**
 * Every lookup and combination delegates to the wrapped context. The stored exception plays no
 * part in these methods.
 */
public final class FailedContext implements ContextMap {
    public final ContextMap context;
    public final Throwable exception;

    public FailedContext(ContextMap context, Throwable exception) {
        this.context = context;
        this.exception = exception;
    }

    @Override
    public final Object fold(Object initial, Function2 operation) {
        return context.fold(initial, operation);
    }

    @Override
    public final CoroutineContext.Element get(CoroutineContext.Key key) {
        return context.get(key);
    }

    @Override
    public final ContextMap minusKey(CoroutineContext.Key key) {
        return context.minusKey(key);
    }

    @Override
    public final ContextMap plus(ContextMap other) {
        return context.plus(other);
    }
}
