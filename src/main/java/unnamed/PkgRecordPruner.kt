/*
 * Writes and prunes package records in the _pkg table through DbCalls.perform, where each call
 * wraps a block object carrying its data. countPruned is the combined path: it inserts, then
 * replaces, then deletes removed packages. deletePids also clears the matching rows in the apps
 * database and, when enabled, in the size-history table.
 */
package unnamed

import com.lorsaza.gphone.app2sd.group.MyAppsDb
import com.lorsaza.gphone.app2sd.wnd.PrefWnd

class PkgRecordPruner(val db: SqlDatabase) : Logger2()
{
    val mutex = PkgInsertAdapter(1)
    val newContext = PkgReplaceAdapter(1)

    suspend fun pruneAll() = DbCalls.perform(db, true, false, PkgQueryBlock(4))

    override suspend fun upsertStats(stats: AppEntry2?) = DbCalls.perform(db, false, true, StatsWriteBlock(this, stats, 1))

    override suspend fun insertStats(stats: AppEntry2?) = DbCalls.perform(db, false, true, StatsWriteBlock(this, stats, 0))

    override suspend fun insertAll(packageIds: List<Long>): Int = DbCalls.perform(db, false, true, PidsWriteBlock(this, packageIds, 1))

    override suspend fun replaceAll(packageIds: List<Long>): LongArray = DbCalls.perform(db, false, true, PidsWriteBlock(this, packageIds, 0))

    suspend fun countPruned(inserts: ArrayList<Long>, replaces: ArrayList<Long>, removed: ArrayList<AppEntry2>): Int
    {
        var insert = 0
        // An empty list skips its database call, and the count starts from the value insertAll
        // returns.
        if (inserts.isNotEmpty())
        {
            insert = insertAll(inserts)
        }
        if (replaces.isNotEmpty())
        {
            val result = replaceAll(replaces)
            // Each replace result other than -1 adds one. For example, inserts returning 3 plus
            // results [5, -1, 7] give a count of 5.
            for (e in result)
            {
                if (e != -1L)
                {
                    insert++
                }
            }
        }
        // Collects the pid of each removed entry; when nothing was removed, no delete runs.
        val kept = removed.mapTo(ArrayList()) { it.pid }
        if (kept.isNotEmpty())
        {
            deletePids(kept)
        }
        return insert
    }

    suspend fun deletePids(kept: ArrayList<Long>)
    {
        val builder = Strings.builderOf("DELETE FROM _pkg WHERE pid IN (")
        // Appends kept.size placeholders, matching the pid list passed along with the statement.
        SqlStrings.appendPlaceholders(kept.size, builder)
        val sql = builder.append(")").toString()
        DbCalls.perform(db, false, true, IdListStatement(sql, 1, kept))
        val appsDb: MyAppsDb = AdSizeFactory.withContext_nobox(DispatcherPool.IO, MyAppsDbTask(2, null, 1))
        val dao = appsDb.myAppsDao()
        dao.deleteByPids(kept)
        if (FeatureCheck.isSizeHistorySupported())
        {
            val sizeDao = appsDb.appSizeHistoryDao()
            val prefs = MiscUtils.getPrefs()
            // Size-history rows are deleted only when the feature is supported and the app size
            // history preference is on; otherwise they stay.
            if (FeatureCheck.isSizeHistorySupported() && PrefWnd.isAppSizeHistoryEnabled(prefs))
            {
                val queryBuilder = Strings.builderOf("DELETE FROM _app_size_his WHERE pid IN (")
                SqlStrings.appendPlaceholders(kept.size, queryBuilder)
                val query = queryBuilder.append(")").toString()
                DbCalls.perform(sizeDao.database, false, true, IdListStatement(query, 3, kept))
            }
        }
    }
}
