package unnamed;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineScope;

/** A coroutine scope tied to a lifecycle: it observes the lifecycle it runs in. */
public final class LifecycleTaskScope implements CoroutineScope, LifecycleCapable {
    public final Lifecycle lifecycle;
    public final CoroutineContext context;

    public LifecycleTaskScope(Lifecycle lifecycle, CoroutineContext context) {
        this.lifecycle = lifecycle;
        this.context = context;
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return context;
    }

    /** Starts observing the lifecycle. */
    public void register() {
        lifecycle.addObserver(this);
    }
}
