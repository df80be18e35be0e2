/*
 * Reads or migrates a cache store and wraps the outcome with a status code; when pending is true,
 * the store's current result code replaces the fixed mode.
 */
package unnamed

class CacheCleanupTask(private val store: CacheStore, val mode: Int) {

    suspend fun changes(pending: Boolean): FieldResult {
        val data = store.readAll()
        var code = mode
        if (pending) {
            code = store.resultCodes().currentCode()
        }
        // A null read yields hash 0.
        return FieldResult(data, data?.hashCode() ?: 0, code)
    }

    suspend fun run(pending: Boolean): Pair<LoadResult, Boolean> {
        val result: LoadResult = try {
            store.applyMigrations(pending)
        } catch (t: Throwable) {
            var code = mode
            if (pending) {
                code = store.resultCodes().currentCode()
            }
            LoadFailure(code, t)
        }
        return result to pending
    }
}
