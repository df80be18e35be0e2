/*
 * Syncs a database of apps. refreshAppsDb gets the database on the db dispatcher and reloads
 * AppsCache from it, or returns null if no instance comes back. updateTimestamps maps each updated
 * package name to a row id, inserting rows that are missing, then clears groups and applies groups
 * in one transaction. Both first call ThreadGuard.verify().
 */
package unnamed

import com.lorsaza.gphone.app2sd.group.MyAppsDb
import kotlinx.coroutines.withContext

class AppCacheSyncer : BaseSyncer() {
    suspend fun refreshAppsDb(): Any? {
        ThreadGuard.verify()
        val appDb = withContext(AppDispatchers.dbContext) {
            MyAppsDb.getInstance()
        } ?: return null
        return withContext(AppDispatchers.dbContext) {
            AppsCache.reload(appDb)
        }
    }

    suspend fun updateTimestamps(updated: ArrayList<Pair<*, String>>): Any {
        ThreadGuard.verify()
        val myAppsDb = withContext(AppDispatchers.loadContext) {
            MyAppsDb.getInstance()
        } as MyAppsDb
        // Map each package name to its row id, inserting rows that are missing
        val pkgIds = PackageIdMap(null)
        for (pair in updated) {
            val pkgName = pair.second
            val appDao = myAppsDb.appDao()
            val row = DbQueries.perform(appDao.database, true, false) { connection ->
                AppRowQueries.findByName(connection, pkgName)
            } as AppRow?
            val id = if (row != null) {
                row.id
            } else {
                // A package with no row gets a new one, and the value insert returns is used as
                // its id.
                myAppsDb.appDao().insert(AppRow(0L, pkgName, 30))
            }
            pkgIds.put(id, pkgName)
        }
        val groupDao = myAppsDb.groupDao()
        // Groups are cleared outside the transaction, before GroupSync.apply runs.
        DbQueries.perform(groupDao.database, false, true) { connection ->
            GroupQueries.clear(connection)
        }
        val tracker = ChangeTracker()
        DbTransaction.run(myAppsDb) {
            GroupSync.apply(updated, pkgIds, myAppsDb, tracker)
        }
        return true
    }
}
