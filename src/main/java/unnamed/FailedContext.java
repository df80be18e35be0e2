/*
 * Coroutine context that carries a Throwable next to a wrapped context. Every CoroutineContext
 * operation delegates to the wrapped context, so lookups and folds see only that context and never
 * the exception.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

import kotlin.jvm.functions.Function2;

public final class FailedContext implements CoroutineContext {
    public final CoroutineContext context;
    public final Throwable exception;

    public FailedContext(CoroutineContext context, Throwable exception) {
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
    public final CoroutineContext minusKey(CoroutineContext.Key key) {
        return context.minusKey(key);
    }

    @Override
    public final CoroutineContext plus(CoroutineContext other) {
        // The result is the wrapped context's sum, so the exception is not carried into it.
        return context.plus(other);
    }
}
