/*
 * Loads the app list for the current query and publishes it through two lazy holders: filteredLive
 * gets the database's selection, and appsLive gets the results narrowed by the query text. fetch
 * waits for the query state, optionally resets the cache, waits for backups and opens the database
 * on the worker dispatcher. It then rebuilds results only when the query's version or timestamp
 * moved. query is written last on every path after the database load, so the next fetch compares
 * against the query just applied.
 */
package unnamed

import com.lorsaza.gphone.app2sd.group.MyAppsDb
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AppsQueryViewModel : BaseJobViewModel() {

    private val appCacheManager = MiscUtils.getAppContext().cacheManager

    /**
     * Last applied query; it stays unchanged when fetch returns early because no database was
     * loaded.
     */
    var query: AppsQuery? = null

    var results: List<Any> = EmptyLists.EMPTY
        private set

    private val appsLive = LazyValue(results)

    private val filteredLive = LazyValue<List<Any>>()

    override suspend fun fetch(force: Boolean) {
        val newQuery = StateKey.queryState.await()
        val oldQuery = query
        var changed = false

        var e1: Boolean
        var e2: Boolean

        if (force) {
            BaseApplication.runIfEnabled(appCacheManager)
            appCacheManager!!.reset()
        }
        val result = BaseApplication.runWithAppContext(appCacheManager, scope)
        e2 = result.first
        e1 = result.second

        AppInfo.awaitBackup(scope, force, true)
        Logger3.flush()

        val db: MyAppsDb? = withContext(AppDispatchers.worker, DbLoaderBlock(2, null, 3))
        if (db == null) return

        val selected = withContext(AppDispatchers.worker, DbQueryBlock(db, null, 11))
        filteredLive.setValue(selected)

        // Same version and timestamp as before: the current results stay
        if (oldQuery != null && oldQuery.`version` == newQuery.`version` && oldQuery.`timestamp` == newQuery.`timestamp`) {
            changed = false
        } else {
            val freshResults = mutableListOf<Any>()

            // Only version 0 fills the list; any other version leaves results empty.
            if (newQuery.`version` == 0) {
                val timestamp = newQuery.`timestamp`
                withContext(AppDispatchers.worker, SizeRefreshCoroutine(db, timestamp, this, freshResults, null))
            }

            this.results = freshResults
            changed = true
        }

        // For example, if the old and new queries are both at version 3, timestamp 10 and text
        // "abc", nothing changed, so appsLive keeps its value.
        if (!changed && oldQuery != null && oldQuery.text == newQuery.text) {
            this.query = newQuery
            return
        }

        val locale = LocaleNames.currentLocale()
        val queryText = newQuery.text.toLowerCase(locale)

        // Blank text means no filter, and the equality check avoids re-posting an identical list.
        if (queryText.isEmpty()) {
            if (!CommonUtils.equalsNullSafe(appsLive.value, this.results)) {
                appsLive.setValue(this.results)
            }
            this.query = newQuery
            return
        }

        val filtered = withContext(AppDispatchers.worker, AppCacheContinuation(queryText, this, locale, null, 8))

        appsLive.setValue(filtered)
        this.query = newQuery
    }

    init {
        val random = RandomHolder.random
        // compareAndSet lets only the first caller that finds the flag false run initialize.
        if (initialized.compareAndSet(false, true)) {
            initialize()
        }
        ToastUtils.viewModelScope(this).launch(AppDispatchers.launcher) { fetch(false) }
    }
}
