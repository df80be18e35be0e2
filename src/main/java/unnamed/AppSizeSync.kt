/*
 * Records per-package storage sizes as size-history rows. syncPackageSizes reads the platform
 * PackageStats for every installed package, matches them by package name to the app entries in the
 * database and passes each entry through saveAppStats. saveAppStats writes an hourly row keyed to
 * the start of the next full hour and, for a non-zero type, may also add a typed snapshot row when
 * sizes or version changed. Every database write goes through PreferenceItem.runTask on the
 * database scope. A single mutex keeps whole sync passes from overlapping.
 */
package unnamed

import android.content.Context
import android.content.pm.PackageStats
import com.lorsaza.gphone.app2sd.group.MyAppsDb
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.util.Calendar

/**
 * Size-history writer over the database passed as scope; the overridden insert, update and list
 * methods route blocking work to it.
 */
class AppSizeSync (
    val scope: Database,
) : AbstractSyncTask() {
    /**
     * Held for the whole of syncPackageSizes, so two sync passes never interleave their reads and
     * writes.
     */
    val mutex = Mutex()
    val tasks = TaskQueue(4)
    val stats = StatsCache(4)

    /**
     * Returns true at once when space is already low; otherwise it waits through Delayer with the
     * given threshold and a ToastTask, then checks again and returns that result.
     */
    suspend fun checkLowSpace(context: Context, thresholdBytes: Long): Boolean {
        if (Preconditions.isLowSpace(context)) {
            return true
        }
        Delayer.delayWith(0L, thresholdBytes, ToastTask(context, 0))
        return Preconditions.isLowSpace(context)
    }

    /**
     * Runs blocking, and mode 0 of StatsInsertBlock selects the insert; the result is cast to
     * Long, so the block must yield a Long or the cast throws.
     */
    override suspend fun insertStats(entity: AppSizeHistory): Long =
        PreferenceItem.runTask (
            scope = scope,
            onError = false,
            blocking = true,
            block = StatsInsertBlock(
                tasks = this@AppSizeSync,
                entity = entity,
                mode = 0
            )
        ) as Long

    /**
     * Same block as insertStats with mode 1, which selects the update; the result is cast to Int.
     */
    override suspend fun updateStats(entity: AppSizeHistory): Int =
        PreferenceItem.runTask (
            scope = scope,
            onError = false,
            blocking = true,
            block = StatsInsertBlock(
                tasks = this@AppSizeSync,
                entity = entity,
                mode = 1
            )
        ) as Int

    /**
     * ListUpdateBlock with mode 0 handles deletion, and updateApps below uses mode 1; both return
     * the block's result as nullable Unit.
     */
    override suspend fun deleteApps(items: ArrayList<AppEntry>): kotlin.Unit? =
        PreferenceItem.runTask (
            scope = scope,
            onError = false,
            blocking = true,
            block = ListUpdateBlock(
                tasks = this@AppSizeSync,
                items = items,
                mode = 0
            )
        ) as kotlin.Unit?

    override suspend fun updateApps(items: ArrayList<AppEntry>): kotlin.Unit? =
        PreferenceItem.runTask (
            scope = scope,
            onError = false,
            blocking = true,
            block = ListUpdateBlock(
                tasks = this@AppSizeSync,
                items = items,
                mode = 1
            )
        ) as kotlin.Unit?

    suspend fun queryStatsRange(startTimeMs: Long, pkgId: Long): kotlin.collections.List<AppSizeHistory> {
        // Looks for the hourly row at startTimeMs for this package first.
        val hourlyEntries = PreferenceItem.runTask(
            scope = scope,
            onError = true,
            blocking = false,
            block = HourlyRangeBlock(
                startTimeMs = startTimeMs,
                pkgId = pkgId
            )
        ) as kotlin.collections.List<AppSizeHistory>
        // An empty range result falls back to the latest type-0 rows for the package, so callers
        // still get a baseline to compare against.
        return if (hourlyEntries.isNotEmpty()) {
            hourlyEntries
        } else {
            PreferenceItem.runTask(
                scope = scope,
                onError = true,
                blocking = false,
                block = HourlyQueryBlock(
                    type = 0,
                    pkgId = pkgId
                )
            ) as kotlin.collections.List<AppSizeHistory>
        }
    }

    /**
     * A nowTime of Long.MIN_VALUE means no time was given, and the current clock is used; a null
     * pkgNames syncs every entry in the database.
     */
    suspend fun syncPackageSizes(context: Context, type: Int, nowTime: Long = Long.MIN_VALUE, pkgNames: kotlin.collections.Set<String>? = null) {
        val appContext = context.applicationContext
        // The lock is released on the early return below as well, because withLock unlocks in a
        // finally block.
        mutex.withLock {
            ViewUtils.loadSetupState(appContext, false, true)
            // SyncBlock runs on the main dispatcher; a false result ends the pass before any stats
            // are read or written.
            if (!GeneratedBase.launchAsync(
                    startMode = 2,
                    context = CoroutineDispatchers.mainImmediateDispatcher,
                    scope = AppScope.instance,
                    block = SyncBlock(null)
                ).await()
            ) {
                return
            }
            val db = GeneratedBase.runOn(
                dispatcher = CoroutineDispatchers.ioDispatcher,
                block = DbAccessBlock(2, null, 4)
            ) as MyAppsDb
            // One timestamp is shared by every package in this pass, so all rows it writes land in
            // the same hour.
            val timeNow = if (nowTime == Long.MIN_VALUE) System.currentTimeMillis() else nowTime
            val pkgStats = AppSizeTask.readAllStats(appContext)
            // The map is pre-sized from the stats count, defaulting to 10 when the count is
            // unknown, and never gets a capacity below 16.
            val byPkg = CollectionUtils.sizeOrDefault(pkgStats, 10).let {
                var cap = MathUtils.mapCapacity(it)
                if (cap < 16) cap = 16
                LinkedHashMap<String, PackageStats>(cap)
            }
            for (ps in pkgStats) {
                // If two stats carry the same package name, the later one wins.
                byPkg[ps.packageName] = ps
            }
            // Only packages that have an app entry get rows; stats for packages with no entry are
            // ignored.
            val entries = db.statsDao().getAllEntries() as kotlin.collections.List<AppEntry>
            for (entry in entries) {
                val pkgName = entry.packageName
                // With a filter set, entries outside it are skipped without touching their stored
                // rows.
                if (pkgNames != null && !pkgNames.contains(pkgName)) {
                    continue
                }
                // Sizes of packages without stats are stored as -1
                val ps = byPkg[pkgName]
                val codeSize = ps?.codeSize ?: -1L
                val dataSize = ps?.dataSize ?: -1L
                val cacheSize = ps?.cacheSize ?: -1L
                val externalCodeSize = ps?.externalCodeSize ?: -1L
                val externalDataSize = ps?.externalDataSize ?: -1L
                val externalCacheSize = ps?.externalCacheSize ?: -1L
                saveAppStats(
                    type = type,
                    socket = timeNow,
                    entryId = entry.pkgId,
                    versionCode = entry.versionCode,
                    versionName = entry.versionName,
                    codeSize = codeSize,
                    dataSize = dataSize,
                    cacheSize = cacheSize,
                    externalCodeSize = externalCodeSize,
                    externalDataSize = externalDataSize,
                    externalCacheSize = externalCacheSize
                )
            }
        }
    }

    /**
     * The parameter names do not match the columns they fill, but saveAppStats passes the values
     * by position, so code, data and cache sizes still reach codeSize, dataSize and cacheSize, and
     * the external sizes likewise.
     */
    suspend fun saveHourlyStats (
        nowTime: Long,
        entryId: Long,
        versionCode: Long,
        versionName: String,
        totalSize: Long,
        cacheSize: Long,
        dataSize: Long,
        externalDataSize: Long,
        externalCacheSize: Long,
        externalDataSizeFlow: Long
    ) {
        // Start of the next full hour
        val cal: Calendar = Calendar.getInstance().apply {
            // Example: 10:25:13 plus one hour gives 11:25:13, and clearing the minutes, seconds
            // and milliseconds leaves 11:00:00.000; a time of exactly 10:00 also maps to 11:00.
            this.timeInMillis = nowTime
            add(Calendar.HOUR_OF_DAY, 1)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        val startTimeMs = cal.timeInMillis
        val hourlyList = PreferenceItem.runTask(
            scope = scope,
            onError = true,
            blocking = false,
            block = HourlyRangeBlock(
                startTimeMs = startTimeMs,
                pkgId = entryId
            )
        ) as kotlin.collections.List<AppSizeHistory>
        // An existing row for this hour is updated in place, keeping its id, type, pkgId and
        // updateTime; otherwise a new type-0 row is inserted.
        if (hourlyList.isNotEmpty()) {
            // A size of -1 keeps the stored value
            val existing = hourlyList[0]
            val updated = AppSizeHistory(
                updateTime = existing.updateTime,
                type = existing.type,
                pkgId = existing.pkgId,
                versionCode = versionCode,
                versionName = versionName,
                codeSize = if (totalSize == -1L) existing.codeSize else totalSize,
                dataSize = if (cacheSize == -1L) existing.dataSize else cacheSize,
                cacheSize = if (dataSize == -1L) existing.cacheSize else dataSize,
                extCodeSize = if (externalDataSize == -1L) existing.extCodeSize else externalDataSize,
                extDataSize = if (externalCacheSize == -1L) existing.extDataSize else externalCacheSize,
                extCacheSize = if (externalDataSizeFlow == -1L) existing.extCacheSize else externalDataSizeFlow,
                id = existing.id
            )
            updateStats(updated)
        } else {
            // A new hourly row stores any -1 sizes as given, because there is no earlier value to
            // keep.
            val newEntry = AppSizeHistory(
                updateTime = startTimeMs,
                type = 0,
                pkgId = entryId,
                versionCode = versionCode,
                versionName = versionName,
                codeSize = totalSize,
                dataSize = cacheSize,
                cacheSize = dataSize,
                extCodeSize = externalDataSize,
                extDataSize = externalCacheSize,
                extCacheSize = externalDataSizeFlow
            )
            insertStats(newEntry)
        }
    }

    /**
     * Returns false without syncing while the database is not ready; an empty table triggers a
     * full type-32 pass.
     */
    suspend fun shouldSync(context: Context): Boolean {
        val db = GeneratedBase.runOn(
            dispatcher = CoroutineDispatchers.ioDispatcher,
            block = DbAccessBlock(2, null, 4)
        ) as MyAppsDb
        if (!db.isReady()) {
            return false
        }
        if (isDbEmpty()) {
            syncPackageSizes(context, 32)
            return true
        }
        return false
    }

    /**
     * The count is read as a generic Number and converted, so any numeric type the block returns
     * compares correctly with zero.
     */
    suspend fun isDbEmpty (
    ): Boolean =
        PreferenceItem.runTask(
            scope = scope,
            onError = true,
            blocking = false,
            block = DbEmptyBlock(6)
        ).let { result ->
            (result as kotlin.Number).toInt()
        } == 0

    /**
     * Adds a typed snapshot row only when the values differ from the latest stored ones; unlike
     * the hourly row, its updateTime is the exact nowTime.
     */
    suspend fun cacheHourlyStats(type: Int, nowTime: Long,
        entryId: Long, versionCode: Long, versionName: String,
        codeSize: Long, dataSize: Long, cacheSize: Long,
        externalCodeSize: Long, externalDataSize: Long, externalCacheSize: Long
    ) {
        // Start of the next full hour
        val cal: Calendar = Calendar.getInstance().apply {
            this.timeInMillis = nowTime
            add(Calendar.HOUR_OF_DAY, 1)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        val startTimeMs = cal.timeInMillis
        // With no earlier row to compare against, the sample counts as changed and gets stored.
        var changed = true
        val queryList = queryStatsRange(startTimeMs, entryId)
        if (queryList.isNotEmpty()) {
            val latestEntry = queryList[0]
            // All eight values must match for the sample to count as unchanged; -1 sizes are
            // compared as plain values here.
            changed = !(latestEntry.versionCode == versionCode &&
                        latestEntry.versionName == versionName &&
                        latestEntry.codeSize == codeSize &&
                        latestEntry.dataSize == dataSize &&
                        latestEntry.cacheSize == cacheSize &&
                        latestEntry.extCodeSize == externalCodeSize &&
                        latestEntry.extDataSize == externalDataSize &&
                        latestEntry.extCacheSize == externalCacheSize)
        }
        // Unchanged sizes of type 32 are still stored when the version differs
        if (!changed && type == 32) {
            // Example: sizes match, but the newest type-32 row has versionCode 5 and the app now
            // reports 6, so a new row is stored anyway.
            val hourlyStats = PreferenceItem.runTask(
                scope = scope,
                onError = true,
                blocking = false,
                block = HourlyQueryBlock(
                    type = type,
                    pkgId = entryId
                )
            ) as kotlin.collections.List<AppSizeHistory>
            changed = hourlyStats.isEmpty() || (hourlyStats[0].versionCode != versionCode || hourlyStats[0].versionName != versionName)
        }
        if (changed) {
            val newStats = AppSizeHistory(
                updateTime = nowTime,
                type = type,
                pkgId = entryId,
                versionCode = versionCode,
                versionName = versionName,
                codeSize = codeSize,
                dataSize = dataSize,
                cacheSize = cacheSize,
                extCodeSize = externalCodeSize,
                extDataSize = externalDataSize,
                extCacheSize = externalCacheSize
            )
            insertStats(newStats)
        }
    }

    /**
     * A type of 0 skips the typed snapshot and only writes the hourly row. socket carries the
     * sample time.
     */
    suspend fun saveAppStats (
        type: Int,
        socket: Long,
        entryId: Long,
        versionCode: Long,
        versionName: String,
        codeSize: Long,
        dataSize: Long,
        cacheSize: Long,
        externalCodeSize: Long,
        externalDataSize: Long,
        externalCacheSize: Long
    ) {
        // The snapshot check runs before the hourly write, so it compares against the hourly row
        // as it stood before this sample.
        if (type != 0) {
            cacheHourlyStats(type, socket, entryId, versionCode, versionName,
                codeSize, dataSize, cacheSize,
                externalCodeSize, externalDataSize, externalCacheSize)
        }
        saveHourlyStats(socket, entryId, versionCode, versionName,
            codeSize, dataSize, cacheSize,
            externalCodeSize, externalDataSize, externalCacheSize)
    }

    companion object {
        /**
         * Delays only while the database reports not ready; a ready database returns at once.
         */
        suspend fun waitForDb(db: MyAppsDb) {
            if (!db.isReady()) {
                Delayer.delayWith(200L, 0L, DbWaitBlock(db, 9))
            }
        }
    }
}
