package unnamed;

import kotlin.coroutines.CoroutineContext;

/**
 * The thread-context switchers of one coroutine context while they are applied: each switcher and
 * the value its updateThreadContext returned, at the same index (SwitchInvoker's last kind).
 */
public final class ThreadContextState {
    public final CoroutineContext context;
    public final Object[] values;
    public final ContextSwitcher[] contexts;
    public int index;

    public ThreadContextState(CoroutineContext context, int count) {
        this.context = context;
        this.values = new Object[count];
        this.contexts = new ContextSwitcher[count];
    }
}
