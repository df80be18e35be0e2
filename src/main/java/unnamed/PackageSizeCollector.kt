/*
 * Gathers storage sizes for a list of packages through StorageStatsManager and hands each result
 * to the callback. For each package, collectAll queries the app's primary volume and then, if an
 * external volume UUID was found, that volume too. copyStats fills the internal or external fields
 * of a PackageStats. Each PackageStats and its success flag are sent to the callback in their own
 * async task, and the method returns how many packages failed.
 */
package unnamed

import android.app.usage.StorageStats
import android.app.usage.StorageStatsManager
import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.PackageStats
import android.os.Process
import android.os.UserHandle
import android.os.storage.StorageManager
import java.util.UUID

class PackageSizeCollector constructor(
		context: Context,
		@JvmField val callback: NameOptions,
		packages: Collection<String>
) {

	@JvmField val context = context.applicationContext

	@JvmField val statsManager: StorageStatsManager? = this.context.getSystemService(StorageStatsManager::class.java)

	@JvmField val packageNames = AppListUtils.toList(packages)

	@JvmField val defaultUuid = StorageManager.UUID_DEFAULT
	@JvmField val externalUuid = AppUtils.getExternalVolumeUuid(this.context)

	companion object {

		@JvmStatic
		suspend fun collectAll(collector: PackageSizeCollector, manager: StorageStatsManager): Int {
			val context = collector.context
			val statsList = ArrayList<DeferredResult>()
			val currentUser = Process.myUserHandle()
			var failedCount = 0
			for (pkg in collector.packageNames) {

				val stats = PackageStats(pkg)
				val state = PackageResult()

				// Apps on SD card use the storage UUID from their ApplicationInfo, falling back to
				// the default volume when it cannot be read.
				val primaryUuid = if (context.isAppOnSdCard(pkg)) {
					val appInfo = packageManagerOf(context).getApplicationInfoCompat(pkg, appInfoFlags)
					if (appInfo != null) appInfo.storageUuid else collector.defaultUuid
				} else {
					collector.defaultUuid
				}

				state.success = collector.queryStats(manager, pkg, primaryUuid, currentUser)?.let { queried ->
					copyStats(stats, queried, isDefault = true)
				} ?: false

				// The external query runs only after the primary one succeeded, and its outcome
				// replaces the success flag, so a failed external read marks the whole package
				// failed.
				if (state.success) {
					collector.externalUuid?.also { externalUuid ->
						// Only try if there might be an external volume.
						collector.queryStats(manager, pkg, externalUuid, currentUser)?.also { queried ->
							state.success = copyStats(stats, queried, isDefault = false)
						} ?: run {
							state.success = false
						}
					}
				}

				if (!state.success) failedCount++

				val stat = AdSizeFactory.async(CoroutineDispatcher2.instance, Dispatchers2.default, 0) {
					collector.callback.onEvent(Custom2(stats, state))
				}
				statsList.add(stat)
			}
			statsList.forEachSuspend()

			return failedCount
		}

		/* 将 queryStats 内的数据复制到 stats 内*/
		@JvmStatic
		fun copyStats(stats: PackageStats, queried: StorageStats, isDefault: Boolean): Boolean {
			try {
				val appSize = queried.appBytes
				val cacheSize = queried.cacheBytes
				// Data size excludes cache and is clamped at zero: dataBytes 100 with cacheBytes
				// 30 gives 70, and cacheBytes 120 gives 0.
				val dataSize = (queried.dataBytes - cacheSize).takeIf { it >= 0 } ?: 0L
				if (isDefault) {
					stats.codeSize = appSize
					stats.cacheSize = cacheSize
					stats.dataSize = dataSize
				} else {
					stats.externalCodeSize = appSize
					stats.externalCacheSize = cacheSize
					stats.externalDataSize = dataSize
				}
			} catch (e: Exception) {
				return false
			}
			return true
		}
	}

	/**
	 * Returns null instead of throwing, whether the package is missing or the query fails for
	 * another reason; the two cases are reported through different calls.
	 */
	fun queryStats(
			manager: StorageStatsManager,
			pkg: String,
			uuid: UUID,
			user: UserHandle
	): StorageStats? {
		val context = context
		return try {
			manager.queryStatsForPackage(uuid, pkg, user)
		} catch(e: PackageManager.NameNotFoundException) {
			context.isFlagEnabled("* calc pkg size: $pkg does not exist!")
			null
		} catch (e: Exception) {
			context.logError("* calc pkg size: $pkg error", e, false)
			null
		}
	}
}
