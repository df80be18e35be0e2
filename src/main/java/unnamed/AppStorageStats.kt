/*
 * Gathers each installed package's usage times and storage sizes and stores them as StatsRecord
 * rows through fda.鷨 with the given scope. collectAppSizes holds writeMutex while it scans apps,
 * checks sync, opens MyAppsDb and loads package sizes keyed by package name. It then hands each
 * app to recordUsage. recordUsage writes a mask-tagged row through saveHourlyRecord when the mask
 * is nonzero, then always merges an hour-rounded row through saveRecord. Reads pass true,false to
 * fda.鷨 and writes pass false,true.
 */
package unnamed

import android.content.Context
import com.lorsaza.gphone.app2sd.group.MyAppsDb
import kotlinx.coroutines.async
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import java.util.Calendar

class AppStorageStats(val scope: dlg) : BaseDao<StatsRecord>() {

    /**
     * Taken with withLock around a whole collection run, so two runs never interleave their
     * writes; recordUsage itself takes no lock.
     */
    val writeMutex = iqq()
    val statsRequestQueue = StatsRequestQueue(4)
    val buffer = StatsBuffer(4)

    suspend fun recordUsage(
        mask: Int,
        collectTime: Long,
        usedTime: Long,
        lastUsed: Long,
        pkgName: String,
        codeSize: Long,
        dataSize: Long,
        cacheSize: Long,
        extCodeSize: Long,
        extDataSize: Long,
        extCacheSize: Long
    ) {
        // A zero mask skips the mask-tagged row entirely; only the merged row from saveRecord is
        // written.
        if (mask != 0) {
            saveHourlyRecord(
                mask, collectTime, usedTime,
                lastUsed, pkgName,
                codeSize, dataSize, cacheSize,
                extCodeSize, extDataSize, extCacheSize
            )
        }

        saveRecord(
            collectTime, usedTime, lastUsed, pkgName,
            codeSize, dataSize, cacheSize,
            extCodeSize, extDataSize, extCacheSize
        )
    }

    suspend fun collectAppSizes(
        context: Context,
        mask: Int,
        collectTime: Long = Long.MIN_VALUE,
        included: Set<String>? = null
    ) {
        // The lock covers the scan, the sync check and every per-app write, so a slow scan delays
        // any other collectAppSizes caller.
        writeMutex.withLock {
            val appContext = context.applicationContext
            AppScanner.scan(appContext, false, true)

            // If the sync check yields false, the run ends after the scan and records nothing.
            val isSynced = SyncScope.async(cyb.ض, block = SyncCheckTask(SyncScope, null)).await()
            if (isSynced) {
                val db: MyAppsDb = withContext(cyb.毊, OpenAppsDbTask(2, null, 1))

                // Long.MIN_VALUE is the default meaning "now", and the single timestamp is shared
                // by every app in the run.
                val time = collectTime.takeIf { it != Long.MIN_VALUE }
                    ?: System.currentTimeMillis()
                // associateBy keeps the last entry when a package name appears twice.
                val sizeMap = PackageSizes.load(appContext)
                    .associateBy { it.packageName }

                db.appsDao().getAll().forEach { app ->
                    if (included != null && app.packageName !in included) {
                        return@forEach
                    }

                    // A package with no size entry gets -1 in all six size fields. saveRecord
                    // treats -1 as "keep the stored value", while saveHourlyRecord stores and
                    // compares it as is.
                    val size = sizeMap[app.packageName]
                    recordUsage(
                        mask = mask,
                        collectTime = time,
                        usedTime = app.usedTime,
                        lastUsed = app.lastUsed,
                        pkgName = app.packageName,
                        codeSize = size?.codeSize ?: -1L,
                        dataSize = size?.dataSize ?: -1L,
                        cacheSize = size?.cacheSize ?: -1L,
                        extCodeSize = size?.externalCodeSize ?: -1L,
                        extDataSize = size?.externalDataSize ?: -1L,
                        extCacheSize = size?.externalCacheSize ?: -1L
                    )
                }
            }
        }
    }

    /**
     * Returns true only when the database is ready and holds no stats, after running a full
     * collection with mask 32, which equals the 0b100000 mask that saveHourlyRecord handles
     * specially.
     */
    suspend fun collectIfEmpty(context: Context): Boolean {
        val db: MyAppsDb = withContext(cyb.毊, OpenAppsDbTask(2, null, 1))
        if (!db.isReady()) {
            return false
        }
        if (!isDbEmpty()) {
            return false
        }
        collectAppSizes(context, 32)
        return true
    }

    /**
     * Returns the Long result of the write; upsertStats differs only in passing 1 instead of 0 to
     * StatsWriteTask and returning Int.
     */
    override suspend fun insertStats(stats: StatsRecord): Long =
        fda.鷨(
            scope, false, true,
            StatsWriteTask(this, stats, 0)
        )

    override suspend fun upsertStats(stats: StatsRecord): Int =
        fda.鷨(
            scope, false, true,
            StatsWriteTask(this, stats, 1)
        )

    suspend fun saveHourlyRecord(
        mask: Int,
        collectTime: Long,
        usedTime: Long,
        lastUsed: Long,
        pkgName: String,
        codeSize: Long,
        dataSize: Long,
        cacheSize: Long,
        extCodeSize: Long,
        extDataSize: Long,
        extCacheSize: Long
    ) {
        // start of the hour following collectTime
        val nextHourTime = Calendar.getInstance().apply {
            // Example: a collectTime of 14:37:12.500 becomes 15:00:00.000, and 23:20 rolls over to
            // 00:00 of the next day. The default time zone is used.
            timeInMillis = collectTime
            add(Calendar.HOUR_OF_DAY, 1)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }.timeInMillis

        // This falls back to mask-0 records when the range query is empty, so the comparison may
        // be against an older row.
        val currHourRecords = loadRecordsBetween(nextHourTime, usedTime)
        // Only lastUsed, pkgName and the six sizes are compared. A row that differs only in
        // usedTime or collectTime counts as a duplicate, and an empty list means "insert".
        var shouldDeleteInThePast =
            currHourRecords.firstOrNull()?.let { last ->
                last.lastUsed == lastUsed &&
                        last.pkgName == pkgName &&
                        last.codeSize == codeSize &&
                        last.dataSize == dataSize &&
                        last.cacheSize == cacheSize &&
                        last.extCodeSize == extCodeSize &&
                        last.extDataSize == extDataSize &&
                        last.extCacheSize == extCacheSize
            } ?: false
        // For mask 0b100000 a duplicate is confirmed only if the first mask query row also matches
        // lastUsed and pkgName; otherwise a row is inserted anyway.
        if (shouldDeleteInThePast && mask == 0b100000) {
            val maskRecords = fda.鷨(
                scope, true, false,
                RecordsByMaskQuery(mask, usedTime)
            )
            val first = maskRecords.firstOrNull()
            if (first == null || first.lastUsed != lastUsed || first.pkgName != pkgName) {
                shouldDeleteInThePast = false
            }
        }

        // a new record is only written when the latest one holds different values
        if (!shouldDeleteInThePast) {
            // The raw collectTime is stored, not the rounded hour, and mask goes into the field
            // read back as thresholdAction.
            insertStats(
                StatsRecord(
                    collectTime,
                    mask,
                    usedTime,
                    lastUsed,
                    pkgName,
                    codeSize,
                    dataSize,
                    cacheSize,
                    extCodeSize,
                    extDataSize,
                    extCacheSize
                )
            )
        }
    }

    suspend fun saveRecord(
        collectTime: Long,
        usedTime: Long,
        lastUsed: Long,
        pkgName: String,
        codeSize: Long,
        dataSize: Long,
        cacheSize: Long,
        extCodeSize: Long,
        extDataSize: Long,
        extCacheSize: Long
    ) {
        // start of the hour following collectTime
        val curTime = Calendar.getInstance().apply {
            timeInMillis = collectTime
            add(Calendar.HOUR_OF_DAY, 1)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }.timeInMillis

        // usedTime is passed as the second bound here, as in saveHourlyRecord.
        val existingRecord = fda.鷨(
            scope, true, false,
            RecordsInRangeQuery(curTime, usedTime)
        )

        if (existingRecord.isNotEmpty()) {
            val record = existingRecord.first()
            // The stored time, thresholdAction, usedTime and idleCount are kept, and lastUsed and
            // pkgName are replaced. A size of -1 keeps the stored one, e.g. codeSize -1 over a
            // stored 4096 stays 4096.
            upsertStats(
                StatsRecord(
                    record.time,
                    record.thresholdAction,
                    record.usedTime,
                    lastUsed,
                    pkgName,
                    if (codeSize == -1L) record.codeSize else codeSize,
                    if (dataSize == -1L) record.dataSize else dataSize,
                    if (cacheSize == -1L) record.cacheSize else cacheSize,
                    if (extCodeSize == -1L) record.extCodeSize else extCodeSize,
                    if (extDataSize == -1L) record.extDataSize else extDataSize,
                    if (extCacheSize == -1L) record.extCacheSize else extCacheSize,
                    record.idleCount
                )
            )
        } else {
            // A new row gets the rounded hour and thresholdAction 0, and a -1 size here is stored
            // as -1.
            insertStats(
                StatsRecord(
                    curTime,
                    0,
                    usedTime,
                    lastUsed,
                    pkgName,
                    codeSize,
                    dataSize,
                    cacheSize,
                    extCodeSize,
                    extDataSize,
                    extCacheSize
                )
            )
        }
    }

    override suspend fun replaceAll(data: List<*>) {
        fda.鷨(
            scope, false, true,
            StatsListTask(7, this, data)
        )
    }

    override suspend fun insertAll(data: List<*>) {
        // The cast throws ClassCastException unless data is an ArrayList, which replaceAll does
        // not require.
        fda.鷨(
            scope, false, true,
            StatsListTask(6, this, data as ArrayList<*>)
        )
    }

    suspend fun loadRecordsBetween(start: Long, end: Long): List<StatsRecord> {
        val stats = fda.鷨(
            scope, true, false,
            RecordsInRangeQuery(start, end)
        )
        // If the range holds nothing, the mask-0 records up to end are returned instead; an empty
        // list comes back only when both queries are empty.
        return stats.takeIf { it.isNotEmpty() }
            ?: fda.鷨(
                scope, true, false,
                RecordsByMaskQuery(0, end)
            )
    }

    /**
     * True only when the count query returns exactly 0.
     */
    suspend fun isDbEmpty() = fda.鷨(
        scope, true, false,
        RecordCountQuery(10)
    ) == 0

    suspend fun checkAndWait(context: Context, time: Long): Boolean {
        if (SyncState.isReady(context)) {
            return true
        } else {
            // Waits up to time for SyncReadyCheck to pass.
            Waiter.waitUntil(timeout = time, check = SyncReadyCheck(context, 0))
        }
        // The result is the state after waiting, not whether the wait timed out.
        return SyncState.isReady(context)
    }

    suspend fun ensureDatabaseReady(db: MyAppsDb) {
        if (!db.isReady()) {
            // Polls every 200 ms with no timeout given, so it returns only when Waiter.waitUntil
            // does.
            Waiter.waitUntil(interval = 200L, check = DbReadyCheck(2, db))
        }
    }

}
