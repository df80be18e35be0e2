/*
 * Collects device storage totals and summed per-package code, data and cache sizes, and stores
 * them as StatsRecord rows. collectStorageStats holds the mutex while it reads the totals and sums
 * the package stats, then passes them to computeStats. computeStats may insert a typed record and
 * always calls publish, which inserts or updates the row keyed to the start of the next hour.
 * Every database access goes through DbHelper.runSuspending with the scope; reads pass (true,
 * false) and writes pass (false, true).
 */
package unnamed

import android.content.Context
import android.content.pm.PackageStats

import java.util.Calendar

class StorageStatsCollector(
    @JvmField val scope: StatsDatabase
) : AbstractSyncTask<StatsRecord>() {

    @JvmField
    val mutex = AsyncLock()
    @JvmField
    val cacheStore = InsertBinder(6.toByte())
    @JvmField
    val eventStore = UpdateBinder(5.toByte())

    override suspend fun processApps(apps: ArrayList<StatsRecord>): Any? {
        // processApps and insertApps build the same list block and differ only in the byte, 1 here
        // and 0 there; insertRecord and updateRecord pair the same way.
        val block = RecordListBlock(this, apps, 1.toByte())
        return DbHelper.runSuspending(scope, false, true, block)
    }

    suspend fun computeStats(
        type: Int,
        time: Long,
        totalSize: Long,
        usedSize: Long,
        codeSize: Long,
        dataSize: Long,
        cacheSize: Long
    ) {
        // Type 0 is what publish itself inserts, so a zero type skips the extra record and only
        // the hour row changes.
        if (type != 0) {
            val record = StatsRecord(time, type, totalSize, usedSize, codeSize, dataSize, cacheSize)
            insertRecord(record)
        }
        publish(time, totalSize, usedSize, codeSize, dataSize, cacheSize)
    }

    override suspend fun insertRecord(record: StatsRecord): Long {
        val block = RecordBlock(this, record, 1.toByte())
        return DbHelper.runSuspending(scope, false, true, block)
    }

    override suspend fun updateRecord(record: StatsRecord): Int {
        val block = RecordBlock(this, record, 0.toByte())
        return DbHelper.runSuspending(scope, false, true, block)
    }

    suspend fun publish(now: Long, totalSize: Long, usedSize: Long, codeSize: Long, dataSize: Long, cacheSize: Long) {
        // start of the next hour
        val c = Calendar.getInstance()
        c.timeInMillis = now
        // Adding one hour and then zeroing minutes, seconds and milliseconds gives the next hour
        // boundary: 14:25:30 becomes 15:00:00.000, and 23:40 becomes midnight of the next day.
        c.add(Calendar.HOUR_OF_DAY, 1)
        c.set(Calendar.MINUTE, 0)
        c.set(Calendar.SECOND, 0)
        c.set(Calendar.MILLISECOND, 0)
        val dt = c.timeInMillis
        val data = DbHelper.runSuspending(scope, true, false, RecordQuery(dt, 5.toByte())) as List<*>
        if (data.isNotEmpty()) {
            // Only the first returned row is used; its time, type and id are kept, so the update
            // rewrites that same row.
            val last = data[0] as StatsRecord
            // -1 keeps the stored value
            val code = if (codeSize == -1L) last.codeSize else codeSize
            val dataBytes = if (dataSize == -1L) last.dataSize else dataSize
            val cache = if (cacheSize == -1L) last.cacheSize else cacheSize
            val rec = StatsRecord(last.time, last.type, totalSize, usedSize, code, dataBytes, cache, last.id)
            updateRecord(rec)
        } else {
            // With no row yet, a type 0 record is inserted at the boundary, and any -1 sizes are
            // stored as they are because there is no earlier value to keep.
            val rec = StatsRecord(dt, 0, totalSize, usedSize, codeSize, dataSize, cacheSize)
            insertRecord(rec)
        }
    }

    suspend fun collectStorageStats(
        context: Context,
        index: Int,
        storageUsed: Long
    ) {
        val appContext = context.applicationContext
        val lock = mutex
        // The mutex keeps concurrent collections from interleaving, and the unlock in finally
        // releases it even when reading stats throws.
        lock.lock()
        try {
            val total = StorageUtils.totalSpace(true)
            val random = Randoms.DEFAULT
            val free = StorageUtils.getFreeDataSpace(true)
            StatsLoader.refresh(appContext, false, true)
            val stats = PackageStatsReader.readAll(appContext)
            var codeSize = 0L
            var dataSize = 0L
            var cacheSize = 0L
            // Sizes are summed across all packages; an empty list gives zero for all three.
            for (s: PackageStats in stats) {
                codeSize += s.codeSize
                dataSize += s.dataSize
                cacheSize += s.cacheSize
            }
            // A zero storageUsed means the current time becomes the record time; any other value
            // is used as the timestamp itself.
            val time = if (storageUsed == 0L) System.currentTimeMillis() else storageUsed
            // Used space is total minus free, so 64,000,000,000 total and 20,000,000,000 free give
            // 44,000,000,000; index is passed on as the record type.
            val usedStorage = total - free
            computeStats(index, time, total, usedStorage, codeSize, dataSize, cacheSize)
        } finally {
            lock.unlock(null)
        }
    }

    override suspend fun insertApps(apps: ArrayList<StatsRecord>): Any? {
        val block = RecordListBlock(this, apps, 0.toByte())
        return DbHelper.runSuspending(scope, false, true, block)
    }

}
