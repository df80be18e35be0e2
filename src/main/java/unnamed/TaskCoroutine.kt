/*
 * Suspend helpers for several screens and workers. The list loaders wait briefly, filter apps on a
 * loader dispatcher and replace a shared list in place. They then update the count, button and
 * container views before loading icons. Other helpers rewrite entry-to-group rows, run a task with
 * guaranteed cleanup and parse parallel start/end lists from JSON.
 */
package unnamed

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.glance.session.SessionWorker
import java.util.UUID
import org.json.JSONArray
import org.json.JSONObject

object TaskCoroutine {

    suspend fun refreshItemsFlag(fragment: CacheListFragment): Boolean? {
        System.currentTimeMillis()
        val result = fragment.refreshItems() as Boolean?
        System.currentTimeMillis()
        return result
    }

    /**
     * Waits 100 ms, then runs InstalledAppFilter off the calling dispatcher before touching
     * selectedApps.
     */
    suspend fun loadFreezeGroups(fragment: FreezeGroupsFragment) {
        val selectedApps = fragment.selectedApps
        CoroutineDelay.delay(100L)
        val ctx: Context = fragment.requireViewContext()
        val apps = ContextSwitch.withContext(Dispatchers2.loader, InstalledAppFilter(fragment, ctx, null))
            as List<*>
        // Clearing and refilling keeps the same list instance, so holders of selectedApps see the
        // new contents.
        selectedApps.clear()
        selectedApps.addAll(apps)
        // The list is already updated here; only the view updates are skipped when the binding is
        // gone.
        if (fragment.binding == null) return
        // With a count of 0 the button is disabled and the container hidden. With a count of 3 the
        // button is enabled and the container shown.
        val count = selectedApps.size
        ((fragment.countText.getValue(fragment, FreezeGroupsFragment.delegatedProperties[0])) as TextView)
            .text = CommonUtils.formatCountLabel(ctx, count)
        ((fragment.actionButton.getValue(fragment, FreezeGroupsFragment.delegatedProperties[4])) as Button)
            .isEnabled = count > 0
        ((fragment.listContainer.getValue(fragment, FreezeGroupsFragment.delegatedProperties[2])) as View)
            .visibility = if (count > 0) View.VISIBLE else View.GONE
        // Icons load only after the views reflect the new count.
        ContextSwitch.withContext(Dispatchers2.icons, IconLoader(fragment, null, 1))
    }

    /**
     * Same flow as loadFreezeGroups, with MovableAppFilter and IconLoader mode 2.
     */
    suspend fun loadMoveApps(state: MoveAppListState) {
        val apps1 = state.apps
        CoroutineDelay.delay(100L)
        val ctx1: Context = state.requireViewContext()
        val apps = ContextSwitch.withContext(Dispatchers2.loader, MovableAppFilter(state, ctx1, null))
            as List<*>
        apps1.clear()
        apps1.addAll(apps)
        if (state.binding == null) return
        val count = apps1.size
        ((state.countText.getValue(state, MoveAppListState.delegatedProperties[0]))
            as TextView).text = CommonUtils.formatCountLabel(ctx1, count)
        ((state.actionButton.getValue(state, MoveAppListState.delegatedProperties[4]))
            as Button).isEnabled = count > 0
        ((state.listContainer.getValue(state, MoveAppListState.delegatedProperties[2]))
            as View).visibility = if (count > 0) View.VISIBLE else View.GONE
        ContextSwitch.withContext(Dispatchers2.icons, IconLoader(state, null, 2))
    }

    suspend fun runBinder(host: BinderHost, request: BindRequest, block: SuspendFunction): Any? =
        host.bind(request, block)

    suspend fun runSession(handle: SessionHandle, worker: SessionWorker, key: SessionKey): Any? {
        val context: Context = worker.驎
        SessionRunner.runSession(handle, context, key, worker.鷟, SessionCallback(3, worker))
        return ScopeFactory.create()
    }

    /**
     * Deletes every row for entryIds, then inserts one record per entry and group pair. It returns
     * how many records were inserted, so 2 entries and 3 groups give 6.
     */
    suspend fun countEntries(set: Set<SelectableItem>, entryIds: LongArray, dao: EntryDao): Int {
        val accessIds = when (entryIds.size) {
            0 -> EmptyLists.EMPTY
            1 -> listOf(entryIds[0])
            else -> entryIds.toList()
        }
        dao.removeByIds(accessIds)
        // An empty set leaves the entries with no rows at all and returns 0.
        return if (set.isEmpty()) 0
        else dao.insertAll(buildList {
            for (entryId in entryIds)
                for (groupIds in set)
                    add(EntryRecord(entryId, groupIds.groupId))
        }).size
    }

    /**
     * Performs the rewrite on the storage dispatcher and narrows the Number result to Int.
     */
    suspend fun countWithContext(entryIds: LongArray, set: Set<*>): Int =
        (ContextSwitch.withContext(Dispatchers2.storage, SuspendTaskLambda(entryIds, set, null, 17)) as Number)
            .toInt()

    suspend fun runTask(
        block: SuspendFunction,
        uuid: UUID,
    ): ScopeFactory {
        try {
            return block.invoke(UuidResolver.resolve(uuid)) as ScopeFactory
        } finally {
            WorkDataKey.WORK_DATA_KEY.submit(CleanupTask(uuid, null, 2))
        }
    }

    /**
     * Index i in both lists comes from the same array object.
     */
    suspend fun parseTopics(s: String): Pair2<List<Long>, List<Long>> {
        val startTimes = ArrayList<Long>()
        val endTimes = ArrayList<Long>()
        val json_1 = DrawableBitmapLoader.loadJson(s) as JSONObject
        // A missing ":w" array yields two empty lists.
        val arr_1 = json_1.optJSONArray(":w") ?: JSONArray()
        for (i in 0 until arr_1.length()) {
            val obj = arr_1.getJSONObject(i)
            // Absent "s" or "f" fields are stored as 0.
            startTimes.add(obj.optLong("s", 0L))
            endTimes.add(obj.optLong("f", 0L))
        }
        return Pair2(startTimes, endTimes)
    }
}
