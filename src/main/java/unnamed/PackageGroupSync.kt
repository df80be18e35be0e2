/*
 * Keeps a package list and the id of the active group in step with package change events, storing
 * that id in a SavedStateHandleStore and, for persistent instances, also in shared preferences
 * under "sgi". The constructor restores the id, registers three PackageEventListener objects with
 * PackageEvents and starts an EventSync on the default dispatcher. setActiveGroupId and refresh
 * start the same kind of EventSync. syncSuspend reloads the cache manager and then runs
 * PackageGroupWriter on the main dispatcher. unregister has to run when the instance is discarded
 * so the listeners added in init are removed.
 */
package unnamed

import android.content.SharedPreferences
import java.util.ArrayList
import java.util.LinkedHashMap

class PackageGroupSync(@JvmField val persistent: Boolean, stateHandle: SavedStateHandleStore) : SyncBase("_pkg",
    "_group", "_pkg_group") {

    @JvmField val packageList: MutableStateFlowHolder
    @JvmField val cache: BoundedCache
    @JvmField val pendingChanges: ArrayList<Any?>
    @JvmField val groupIdDelegate: GroupIdDelegate
    @JvmField val activeGroup: MutableStateFlowHolder
    @JvmField val broadcasts: MutableStateFlowHolder
    @JvmField val database: AppCacheManager?
    @JvmField val events: PackageEvents
    @JvmField val debouncer: Debouncer
    @JvmField val packageChangeListener: PackageEventListener
    @JvmField val installListener: PackageEventListener
    @JvmField val removeListener: PackageEventListener

    init {
        packageList = MutableStateFlowHolder()
        cache = BoundedCache(6)
        pendingChanges = ArrayList()
        // -1 is the starting id when persistence is off or no preference value is stored.
        var key = -1L
        if (persistent) {
            key = PrefUtils.getPrefs(MiscUtils.getApp()).getLong("sgi", -1L)
        }
        // The state key comes from the single entry of delegatedProperties, so this seeding and
        // groupIdDelegate read and write the same entry.
        val key2 = (delegatedProperties[0] as NamedReference).name

        // Seed only when the key is absent, so a value already in the handle is not overwritten by
        // the preference value or by -1.
        if (!(stateHandle.store.map as LinkedHashMap<*, *>).containsKey(key2)) {
            stateHandle.set(key, key2)
        }

        groupIdDelegate = GroupIdDelegate(19, stateHandle, key2, false)
        activeGroup = MutableStateFlowHolder()
        broadcasts = MutableStateFlowHolder()
        database = MiscUtils.getApp().cacheManager
        events = PackageEvents.INSTANCE
        debouncer = Debouncer(0, 50L, this)

        packageChangeListener = PackageEventListener(this, 0)
        installListener = PackageEventListener(this, 1)
        removeListener = PackageEventListener(this, 2)
        // These registrations are removed in unregister, when the model is cleared.
        PackageEvents.changeEvents.register(packageChangeListener)
        PackageEvents.installEvents.register(installListener)
        PackageEvents.removeEvents.register(removeListener)
        // Initial load runs off the main thread with both flags false, as refresh does;
        // setActiveGroupId passes true as the second flag.
        TaskUtils.launch(ToastUtils.lifecycleScope(this), AppDispatchers.Default, 0, EventSync(this, false, false, null), 2)
    }

    /**
     * Removes the listeners registered in init before the base cleanup; without this PackageEvents
     * would keep references to this instance.
     */
    override fun unregister() {
        PackageEvents.changeEvents.unregister(packageChangeListener)
        PackageEvents.installEvents.unregister(installListener)
        PackageEvents.removeEvents.unregister(removeListener)
        super.unregister()
    }

    fun setActiveGroupId(groupId: Long) {
        // No-op only when a group is already loaded and the id is unchanged; while activeGroup is
        // still null, even the same id is written again and a sync is launched.
        if (activeGroup.current() != null && getActiveGroupId() == groupId) {
            return
        }
        // The preference is written only for persistent instances, which matches the read in init.
        if (persistent) {
            val putLong: SharedPreferences.Editor = PrefUtils.getPrefs(MiscUtils.getApp()).edit()
            putLong.putLong("sgi", groupId)
            TaskUtils.applyEditor(putLong)
        }
        val value: Long = groupId
        val delegate = groupIdDelegate
        val name = delegate.key as String
        (delegate.handle as SavedStateHandleStore).set(value, name)
        TaskUtils.launch(ToastUtils.lifecycleScope(this), AppDispatchers.Default, 0, EventSync(this, false, true, null), 2)
    }

    /**
     * Gives -1 if nothing was stored when the instance was built, because init seeds that default.
     */
    fun getActiveGroupId(): Long {
        return (groupIdDelegate.getValue(this, delegatedProperties[0]) as Number).toLong()
    }

    @Suppress("UNCHECKED_CAST")
    fun getPackages(p: Boolean): List<AppEntry2> {
        val list = packageList.current() as List<AppEntry2>?
        if (list != null) {
            if (p) {
                return list
            }
            val filtered = ArrayList<AppEntry2>()
            for (item in list) {
                if (item.size > 0L) {
                    filtered.add(item)
                }
            }
            return filtered
        }
        return emptyList()
    }

    override fun refresh() {
        TaskUtils.launch(ToastUtils.lifecycleScope(this), AppDispatchers.Default, 0, EventSync(this, false, false, null), 2)
    }

    companion object {
        @JvmField
        val delegatedProperties: Array<DelegatedProperty> =
            arrayOf<DelegatedProperty>(MutablePropertyRef(PackageGroupSync::class.java, "m_lActiveGroupId", "getM_lActiveGroupId()J"))

        /**
         * Returns false without doing any work when p is not loaded. When persistent, it waits for
         * the cache manager and invalidates it before loading, so entries are read again. force is
         * passed through to the writer. notifyChanged runs whatever the writer returns, and the
         * writer's Boolean is then returned.
         */
        @JvmStatic
        suspend fun syncSuspend(
            p: PackageGroupSync,
            persistent: Boolean,
            force: Boolean,
        ): Boolean {
            val database = p.database
            if (!p.isLoaded()) return false

            val app = MiscUtils.getApp()
            if (persistent) {
                CacheLoader.awaitReady(database)
                database!!.invalidate()
            }
            CacheLoader.load(database, app)
            val result = TaskUtils.withContext(AppDispatchers.Main, PackageGroupWriter(p, app, persistent, force, null)) as Boolean
            p.notifyChanged()
            return result
        }
    }
}
