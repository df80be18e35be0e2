/*
 * Tracks a group list and the active group ID, keeping the ID in a SavedStateHandle entry named
 * after the reflected property and, when prefsBacked is true, mirroring it to the preference key
 * "sgi". Construction seeds that entry, registers three listeners on LifecycleHub and launches a
 * background group load. onStart and setActiveGroupId launch the same load again. awaitUpdateCheck
 * runs a guarded size-cache refresh on the IO dispatcher, and unregister removes the listeners
 * before delegating to the parent.
 */
package unnamed

import androidx.lifecycle.SavedStateHandle
import kotlin.jvm.internal.CallableReference
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

/**
 * 分组管理器，异步加载分组数据并保存当前活跃分组ID
 *
 * @param prefsBacked 是否同时把活跃分组ID写入偏好设置
 * @param crr1 状态存储
 */
class GroupManager(
	val prefsBacked: Boolean,
	crr1: SavedStateHandle
) : AsyncLoader("_pkg", "_group", "_pkg_group") {

	/**
	 * The single property reference supplies the SavedStateHandle key name and is passed back to
	 * prefStore.getValue when the ID is read.
	 */
	companion object {
		@JvmField
		val properties: Array<ReflectedCallable> = arrayOf(
			PropertyReference(GroupManager::class.java, "m_lActiveGroupId", "getM_lActiveGroupId()J")
		)
	}

	val activeGroupFlow = ObservableValue<List<SelectableItem>>() // 分组列表
	val scope = BoundedCache(6)
	val groups = ArrayList<Any?>()
	val prefStore: SavedStateProperty // "m_lActiveGroupId" 属性持有器

	init {
		var activeGroupId = -1L
		if (prefsBacked) {
			// With prefsBacked, the stored preference seeds the ID, defaulting to -1. A null
			// result throws rather than falling back to -1.
			val stored = PrefsStore.get(
				"sgi",
				-1L,
				ClassRefs.kotlinClass(Long::class.javaObjectType),
				typeOf<Long>()
			)
			if (stored == null) {
				ExceptionUtils.nullCast("null cannot be cast to non-null type kotlin.Long")
				throw NullPointerException()
			}
			activeGroupId = stored as Long
		}
		val name = (properties[0] as CallableReference).name
		// Seeding happens only when the key is absent, so a restored value wins: if the handle
		// already holds 7 and the preference holds 3, the ID stays 7.
		if (!crr1.contains(name)) {
			crr1.set(name, activeGroupId)
		}
		prefStore = SavedStateProperty(crr1, name)
	}

	val sessionFlow = ObservableValue<Any>()
	@JvmField val refreshFlow = ObservableValue<Any>()

	val serviceRef: PackageSizeCache = MainApplication.getInstance().sizeCache

	val lifecycleHub = LifecycleHub // 生命周期事件中枢
	val ticker = DelayedTask(this, 50L, 0)
	val foregroundListener = GroupEventListener(this, 0)
	val screenListener = GroupEventListener(this, 1)
	val connectivityListener = GroupEventListener(this, 2)

	/**
	 * These registrations must stay mirrored by unregister, or the hubs keep referencing this
	 * manager.
	 */
	init {
		LifecycleHub.foreground.register(foregroundListener)
		LifecycleHub.screen.register(screenListener)
		LifecycleHub.connectivity.register(connectivityListener)
		GeneratedBase.launch(ToastUtils.lifecycleScope(this), AppDispatchers.background, 0, GroupLoadBlock(this, false, false, null), 2)
	}

	/**
	 * 获取分组列表
	 *
	 * @param isSignedIn 为true时返回全部分组，否则只返回id大于0的分组
	 *
	 * @return 分组列表，尚未加载时返回空列表
	 */
	fun getActiveGroups(isSignedIn: Boolean): List<SelectableItem> {
		val list = activeGroupFlow.value
		if (list != null) {
			if (isSignedIn) return list
			val filtered = ArrayList<SelectableItem>()
			for (item in list) {
				// With isSignedIn false, items with ids -1, 0 and 5 yield only the item with id 5.
				if (item.id > 0L) filtered.add(item)
			}
			return filtered
		}
		return emptyList()
	}

	/**
	 * 获取当前活跃分组ID
	 */
	fun getActiveGroupId(): Long = (prefStore.getValue(this, properties[0]) as Number).toLong()

	/**
	 * 销毁时注销监听
	 */
	override fun unregister() {
		LifecycleHub.foreground.unregister(foregroundListener)
		LifecycleHub.screen.unregister(screenListener)
		LifecycleHub.connectivity.unregister(connectivityListener)
		super.unregister()
	}

	/**
	 * 设置活跃分组ID并重新加载
	 *
	 * @param groupId 分组ID
	 */
	fun setActiveGroupId(groupId: Long) {
		// The early return needs both a non-null sessionFlow value and an equal ID. If sessionFlow
		// is still null, the same ID is written again and reloaded.
		if (sessionFlow.value != null && getActiveGroupId() == groupId) return // 已加载且分组未变
		if (prefsBacked) PrefsStore.putLong(groupId, "sgi")
		val key = prefStore.key as String
		(prefStore.store as SavedStateHandle).set(key, groupId)
		GeneratedBase.launch(ToastUtils.lifecycleScope(this), AppDispatchers.background, 0, GroupLoadBlock(this, false, true, null), 2)
	}

	/**
	 * 加载包大小信息并执行更新
	 *
	 * @param updateUserData 是否先等待缓存就绪并刷新
	 * @param refreshData 是否刷新数据
	 *
	 * @return 更新结果，无法加载时返回false
	 */
	suspend fun awaitUpdateCheck(
		updateUserData: Boolean,
		refreshData: Boolean
	): Boolean {
		// A false tryStart returns before the try block, so reset in finally runs only after a
		// successful start.
		if (!tryStart()) return false
		try {
			val app = MainApplication.getInstance()
			if (updateUserData) {
				CacheLoader.awaitReady(serviceRef)
				serviceRef.reset()
			}
			CacheLoader.load(serviceRef, app)
			@Suppress("UNCHECKED_CAST")
			val updated = withContext(
				AppDispatchers.io, UpdateCheckBlock(this, app, updateUserData, refreshData, null) as suspend CoroutineScope.() -> Any?
			) as Boolean
			return updated
		} finally {
			// This runs whether the IO block returns, throws or is cancelled.
			reset()
		}
	}

	override fun onStart() {
		GeneratedBase.launch(ToastUtils.lifecycleScope(this), AppDispatchers.background, 0, GroupLoadBlock(this, false, false, null), 2)
	}
}
