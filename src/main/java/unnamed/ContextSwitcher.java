/*
 * Coroutine context element declaring hooks to update and later restore thread context state.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public interface ContextSwitcher extends CoroutineContext.Element {
    void restoreThreadContext(CoroutineContext oldContext, Object oldState);

    Object updateThreadContext(CoroutineContext context);
}
