/*
 * Keeps the current app list in a lazily awaited value and answers lookups by id or position
 * against it. Reloads go through launchRefresh, which runs assurePackageData in a coroutine of the
 * repository's scope on the work dispatcher. refreshIfAllowed instead runs the base class's
 * conditional refresh on the thread pool and notifies listeners afterwards.
 */
package unnamed

import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Repository of the packages and their groups (`_pkg`, `_group`, `_pkg_group`).
 */
class PackageRepository : BaseRepository("_pkg", "_group", "_pkg_group") {

    val pendingUpdates = ArrayList<AppInfo>()
    val pendingRemovals = ArrayList<AppInfo>()
    val pendingEvents = ArrayList<Boolean>()

    val appsState = LazyValue<List<AppInfo>?>()

    suspend fun refreshIfAllowed(): Boolean {
        if (!canRefresh) return false
        val context = MiscUtils.getAppContext()
        val refreshed = withContext(ThreadPoolWrapper) { super.performConditionalRefresh(context) }
        notifyRefreshed()
        return refreshed
    }

    suspend fun loadPackageAsync(id: Long): AppInfo? = withContext(WorkDispatcher) {
        loadPackageDirect(id)
    }

    /** -1 if not found. */
    fun indexOfId(id: Long): Int {
        // The lookup is a linear scan that returns the first matching position, or -1 when the
        // list is null or no app has that id.
        val list = appsState.awaitValue() ?: return -1
        list.forEachIndexed { index, app -> if (app.id == id) return index }
        return -1
    }

    fun valueAt(index: Int): AppInfo? {
        val list = appsState.awaitValue()
        // A null list or a negative or out-of-range index gives null instead of throwing.
        if (list != null && index >= 0 && index < list.size) return list[index]
        return null
    }

    override fun triggerReload() {
        launchRefresh()
    }

    fun launchRefresh() {
        scopeOf(this).launch(WorkDispatcher) {
            assurePackageData()
        }
    }
}
