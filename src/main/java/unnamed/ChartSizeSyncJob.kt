/*
 * Private suspend helpers that load repository lists by cursor time, keep chart views aligned with
 * a new cursor, run a job after an optional delay, and fill group-app intent extras. Both chart
 * helpers post a delayed block and then shift the view's visible start by the cursor difference.
 */
package unnamed

import java.util.concurrent.CancellationException

private suspend fun loadPendingOrSizes(
    repo: PackageRepository, cursorTime: Long
): List<*> {
    // Refresh runs before every branch, including the two cached-list branches.
    repo.refresh()
    // -1 and -2 select the repository's cached lists; any other value is looked up
    return when (cursorTime) {
        -1L -> repo.pendingEvents
        -2L -> repo.pendingRemovals
        else -> Dispatchers2.ioDispatcher.runInContext(ItemFilterCoroutine(repo, cursorTime, null)) as List<*>
    }
}

private suspend fun syncHistoryFragment(frag: SizeHistoryFragment, cursorTime: Long) {
    CamConstants.postDelayed(50L, 0L, DelayBlock(3, frag))
    val view = frag.chartView
    // Example: cursor 500, view cursor 300, visible start 1000 gives d = 200 and a new start of
    // 1200; a zero difference leaves the view as it is.
    val d = cursorTime - view.cursorTime
    if (d != 0L) view.setVisibleStart(view.visibleStart + d)
}

private suspend fun runJob(action: Job, delayMs: Long) {
    try {
        if (delayMs > 0L) LifecycleScope.delayFor(delayMs)
        action.execute()
    } catch (e: CancellationException) {
    } catch (e: Exception) {
        Task3.forException(e)
    }
}

private suspend fun syncChartSettings(frag: ChartSettingsFragment, cursorTime: Long) {
    CamConstants.postDelayed(50L, 0L, DelayBlock(12, frag))
    val view = frag.chartView
    val d = cursorTime - view.cursorTime
    if (d != 0L) view.setVisibleStart(view.visibleStart + d)
}

private suspend fun showGroupApps(ctx: AppGroupHolder, groupId: Long) {
    // -1 needs no lookup
    if (groupId == -1L) {
        GroupAppsIntents.putExtra(ctx, groupId, 0)
    } else {
        // A null lookup result adds no extra.
        Dispatchers2.defaultDispatcher.runInContext(AppLookupCoroutine(1, groupId, null))?.let {
            GroupAppsIntents.putExtra(ctx, groupId, it.groupId)
        }
    }
}
