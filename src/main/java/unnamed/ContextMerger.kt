package unnamed

import kotlin.coroutines.CoroutineContext

// Merges the context a new coroutine is started with into the context it inherits.
object ContextMerger {
    // The elements of added replace those of the same key in base; isNewCoroutine is kept for the
    // callers' form and changes nothing here.
    @JvmStatic
    fun merge(base: CoroutineContext, added: CoroutineContext, isNewCoroutine: Boolean): CoroutineContext {
        return base + added
    }
}
