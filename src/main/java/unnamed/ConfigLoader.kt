package unnamed

import kotlinx.coroutines.CoroutineScope

/** Loads a set of values in the scope of the transaction that CacheSetLoader opens for it. */
fun interface ConfigLoader {
    suspend fun load(scope: CoroutineScope): Set<*>
}
