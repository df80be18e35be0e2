package unnamed;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineScope;

/**
 * A coroutine scope over a composition's coroutine context, as it is (no Job is added).
 */
public final class ComposerTaskScope implements CoroutineScope {
    public final CoroutineContext context;

    public ComposerTaskScope(CoroutineContext context) {
        this.context = context;
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return context;
    }

    @Override
    public String toString() {
        return "ComposerTaskScope(coroutineContext=" + context + ')';
    }
}
