/*
 * Rebuilds the app list in one suspend pass. Once a guard is found on the main thread, it reads
 * the stored app records and loads each package through the owner's loader. It then hands groups
 * and tags to the owner, sorts the records, and publishes a filtered list and statistics. Work
 * moves between the IO, main, default and worker dispatchers.
 */
package unnamed

import android.os.Build
import com.lorsaza.gphone.app2sd.group.MyAppsDb
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class AppListRefresher(private val owner: AppPrefs, private val context: AppContext, private val fullRefresh: Boolean,
                       private val checkUsage: Boolean) {

    /**
     * Reloads the app list from the database and publishes the results to [owner].
     *
     * @return `false` if the initial check fails, `true` otherwise.
     */
    suspend fun refresh(): Boolean {
        val ctx = context

        // The guard is read on the main-immediate dispatcher, so the check runs on the main
        // thread.
        val async = AppScope.global.async(CoroutineDispatchers.mainImmediateDispatcher) {
            InvocationGuard.current() != null
        }
        val isInit = async.await()
        if (!isInit) return false

        val database = withContext(CoroutineDispatchers.ioDispatcher) {
            MyAppsDb.getInstance()
        }
        val allDbList = EventNameMapper.normalize(ArrayList(database.appDao().getAll()))

        val packageMgr = ctx.packageManager
        val hasExternal = DeviceUtils.hasExternal()
        for (appInfo in allDbList) {
            owner.packageLoader.load(packageMgr, appInfo.packageName, true)
        }

        if (fullRefresh) {
            SetupHelper.loadSetupState(ctx, true, false)
        }

        // Yields whenever a full refresh was asked for or usage checking is off; only a non-full
        // refresh with usage checking skips it.
        if (fullRefresh || !checkUsage) {
            yieldToUi()
        }
        val all = ListUtils.toArrayList(database.groups())
        withContext(CoroutineDispatchers.mainDispatcher) {
            owner.startBatch(all)
        }
        owner.groupsData.set(all)
        val archived = database.tagDao().getAll()
        withContext(CoroutineDispatchers.mainDispatcher) {
            owner.startBatch(archived)
        }
        val comparator = AppComparator(owner)
        val sorted = withContext(CoroutineDispatchers.defaultDispatcher) {
            allDbList.sortedWith(comparator)
        }
        val dlgLst = mutableListOf<AppEntry>()
        // Packages from SystemUI are gathered only on API 26 and up. On older devices, or when the
        // set is empty, dlgLst stays empty but is still passed to the filter and stats. Because
        // the loop walks sorted, the subset keeps the sorted order.
        if (Build.VERSION.SDK_INT >= 26) {
            val appsSet = SystemUI.getPackages(ctx)
            if (appsSet.isNotEmpty()) {
                for (app in sorted) {
                    if (appsSet.contains(app.packageName)) {
                        dlgLst.add(app)
                    }
                }
            }
        }
        owner.appsData.set(withContext(CoroutineDispatchers.workerDispatcher) {
            owner.applyFilter(sorted, dlgLst, archived)
        })
        owner.statsData.set(withContext(CoroutineDispatchers.defaultDispatcher) {
            AppStats.build(sorted, dlgLst, archived)
        })
        return true
    }
}
