/*
 * Reads a set through a ValueSource inside an immediate transaction and passes that transaction's
 * scope to the config loader. It returns an empty set when the source has no data or an
 * SQLException occurs.
 */
package unnamed

import android.database.SQLException
import kotlinx.coroutines.CoroutineScope

class CacheSetLoader(val loader: ConfigLoader)
{
    suspend fun loadConfig(scope: CoroutineScope) = loader.load(scope)

    suspend fun loadSet(data: ValueSource): Set<*>
    {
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
            return emptySet<Any?>()
        }
    }
}
