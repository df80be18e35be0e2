package unnamed

import android.database.SQLException
import kotlinx.coroutines.CoroutineScope

class CacheSetLoader(val loader: ConfigLoader)
{
    suspend fun loadConfig(scope: CoroutineScope) = loader.load(scope)

    suspend fun loadSet(data: ValueSource): Set<*>
    {
        // An empty source yields an empty set. An SQLException is passed on to the caller, so
        // a failure is not mistaken for no data.
        if (data.hasNoData())
        {
            return emptySet<Any?>()
        }
        try
        {
            return data.fetch(TransactionMode.IMMEDIATE) { loadConfig(it) } as Set<*>
        }
        catch (e: SQLException)
        {
            throw e
        }
    }
}
