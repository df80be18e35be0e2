/*
 * Each top-level suspend function carries out one refresh step on the objects passed to it, and
 * the functions share no state with one another. The steps cover retrying billing setup, loading
 * and sorting the apps of an optional group, dispatching a throttled value, saving an app group,
 * scheduling a tagged background worker, and picking batch-uninstall candidates. Several steps
 * pause or yield before working, and several swallow or redirect failures instead of rethrowing
 * them.
 */
package unnamed

import android.content.Context
import android.content.pm.PackageManager

import com.lorsaza.gphone.app2sd.group.MyAppsDb
import com.lorsaza.gphone.app2sd.group.SizeHistoryUpdateWorker
import com.lorsaza.gphone.playbilling.BillingManager

import java.util.ArrayList
import java.util.LinkedHashSet
import java.util.Locale
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit

suspend fun runRefreshCase0(
    holder: MultiTypeHolder,
    fonts: FontUtils,
    typed: TypedHolder2,
    delayMillis: Long
) {
    // The cast runs before the pause, so a target of the wrong type fails before any waiting.
    val manager = holder.target as BillingManager
    TaskUtils.pause(delayMillis)
    try {
        try {
            val dispatchers: TaskDispatcher = AppDispatchers.compute
            runBatchWork(dispatchers, fonts, typed)
        } catch (e: CancellationException) {
            holder.startBillingConnection()
        } catch (e: Throwable) {
            holder.onConnectionError(e)
        }
    } finally {
        // This reset happens on every exit path, including when one of the handlers throws.
        manager.lastSetupTime = 0L
    }
}

suspend fun runRefreshCase1(
    db: MyAppsDb,
    delayMillis: Long,
    query: AppListLoader,
    list: ArrayList<AppInfo>
) {
    val dao = db.myAppDao()
    var list1 = ArrayList(dao.loadAll() as Collection<MyAppEntry>)
    // A value of -1 means no group filter, so every stored entry is kept.
    if (delayMillis != -1L) {
        val entries = DbQueries.query(db.groupAppDao().database, true, false, LongArgLambda(0, delayMillis)) as List<GroupApp>
        val ids = LongList(0)
        for (element in entries) {
            ids.add(element.appId)
        }
        val filtered = ArrayList<MyAppEntry>()
        // For example, entries with appIds 1, 2 and 3 and group ids {2} leave only app 2.
        for (entry in list1) {
            val l1 = entry.appId
            if (ids.contains(l1))
                filtered.add(entry)
        }
        list1 = filtered
    }
    val packageManager: PackageManager = query.context.getPackageManager()
    for (entry in list1) {
        // An entry is skipped if its package has no cached info or that info is not available.
        val info = query.appCache.find(entry.packageName)
        if (info != null)
            if (info.isAvailable(packageManager))
                list.add(info)
    }
    val locale: Locale = LocaleUtils.current()
    // The sort is skipped for zero or one item; results are appended to the caller's list without
    // clearing it.
    if (list.size > 1)
        ListSorting.sort(list, AppComparator(2, locale))
}

suspend fun runRefreshCase2(
    updater: ThrottledUpdater,
    start: TimeMark,
    end: TimeMark,
    delayMillis: Long
) {
    val value: Long
    // For a gap of 5,000,000,000 ns the pause is 5000 ms and the provider supplies the value;
    // otherwise the function only yields and uses delayMillis.
    if (start.nanos < end.nanos) {
        // nanoseconds to milliseconds
        val l2 = (end.nanos - start.nanos) / 1000000L
        TaskUtils.pause(l2)
        value = (updater.valueProvider.invoke() as Number).toLong()
    } else {
        YieldUtils.yieldNow()
        value = delayMillis
    }
    updater.target.listeners.dispatch(LongArgLambda(2, value))
    // The value is recorded under the lock only after the listeners have received it.
    synchronized(updater.lock) {
        updater.lastValue = value
    }
}

suspend fun runRefreshCase3(
    name: String,
    title: String?,
    delayMillis: Long
) {
    // In this function delayMillis serves as the group id.
    val db = DispatchUtils.runOn(AppDispatchers.storage, DbOpenTask(2, null, 1)) as MyAppsDb
    val groupDao = db.groupDao()
    // A non-null title edits an existing group, and nothing happens if no group has that id.
    if (title != null) {
        val group = groupDao.findById(delayMillis)
        if (group != null) {
            val updated = AppGroup.copyOf(group, name, false, 0, 30)
            groupDao.update(updated)
        }
    } else {
        val group = AppGroup(30, 0L, name)
        (groupDao.insert(group) as Number).toLong()
    }
}

suspend fun runRefreshCase4(context: Context, delayMillis: Long) {
    try {
        val network = NetworkConstraint(null)
        val set = SetUtils.toSet(LinkedHashSet<Any>())
        val constraints = WorkConstraints(network, 1, false, false, false, false, -1L, -1L, set)
        val work = WorkRequestFactory(SizeHistoryUpdateWorker::class.java)
            .tag("AddDataWhenRefreshWorker")
            .constraints(constraints)
            .initialDelay(delayMillis, TimeUnit.MILLISECONDS)
            .create() as ScheduledWork
        val runtime = WorkScheduler.obtain(context)
        val found = WorkScheduler.shared.findByTag(runtime, "AddDataWhenRefreshWorker") as Collection<*>?
        try {
            // Work already queued under the tag is cancelled first, and a failure here does not
            // stop the enqueue below.
            if (found != null) {
                if (found.isNotEmpty()) {
                    TaskUtils.runTraced(
                        runtime.config.tracer, "CancelWorkByTag_" + "AddDataWhenRefreshWorker",
                        runtime.taskExecutor.serialExecutor as SerialTaskExecutor,
                        CancelByTagRunnable(runtime, "AddDataWhenRefreshWorker"))
                }
            }
        } catch (e1: Throwable) {
        }
        // Enqueueing by unique name means only one job of this name is kept.
        WorkScheduler.enqueueUnique(runtime, "AddDataWhenRefreshWorker", 4, work)
    } catch (e1: Throwable) {
    }
}

suspend fun runRefreshCase5(fragment: BatchUninstallFragment, context: Context): Any {
    val value = fragment.listModel.value as AppListModel
    val list = value.loadApps(-2L) as Iterable<MyAppEntry>
    val set = SetUtils.toSet(list.map { it.packageName })
    // With no packages, the function returns EmptyAppList without scanning.
    if (set.isEmpty()) {
        return EmptyAppList.INSTANCE
    }
    val scanner = fragment.appLoader()
    val os = scanner.scan(
        context, 65535, 4, false,
        false) as Array<Any>
    val result = ArrayList<Any>()
    // The result holds the package names that are both in the set and eligible, in scan order.
    for (entry in os) {
        val packageName = entry as String
        if (set.contains(packageName)) {
            val info = fragment.appLoader().appCache.find(packageName)
            if (info != null) {
                if (info.isEligible)
                    result.add(entry)
            }
        }
    }
    return result
}

private suspend fun runBatchWork(
    dispatchers: TaskDispatcher,
    fonts: FontUtils,
    typed: TypedHolder2
) {
    DispatchUtils.runOn(dispatchers, BillingRefreshTask(fonts, typed, null))
}
