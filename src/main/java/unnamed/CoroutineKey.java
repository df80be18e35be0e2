package unnamed;

import kotlin.coroutines.CoroutineContext;

/**
 * A key of a coroutine context; it declares nothing of its own.
 */
public interface CoroutineKey extends CoroutineContext.Key<CoroutineContext.Element> {
    /** The same key, as named from inside. */
    interface Key extends CoroutineKey {
    }
}
