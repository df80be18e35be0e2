/*
 * Reports whether MyAppsDb's moveState is settled, suspending while it checks. It reads moveState
 * once. For 1 or 2 it waits for a state change. For 0 or 3 it compares stored metadata with the
 * current version code, locale, cache size and row count. Any other value, null included, returns
 * false. A detected change runs RefreshAppsTask on the database dispatcher with the constructor's
 * scope; otherwise moveState is written as 3.
 */
package unnamed

import android.content.pm.PackageManager
import android.os.Build

import com.lorsaza.gphone.app2sd.group.MyAppsDb

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

class AppMoveCheckCoroutine(
    private val scope: CoroutineScope
) : suspend (CoroutineScope) -> Boolean {

    override suspend fun invoke(coroutineScope: CoroutineScope): Boolean {
        val db =
            withContext(
                AppDispatchers.storage,
                OpenDbTask(2, null, 1)
            ) as MyAppsDb
        val toMove = db.moveState.read() as Int?
        if (toMove == 1 || toMove == 2) {
            // A second read lets a value of 3 written since the first read return true without
            // waiting.
            if (db.moveState.read() as Int? != 3) {
                return try {
                    // withTimeout throws after 30000 ms, and the catch turns that into false
                    // instead of cancelling the caller.
                    withTimeout(30000L, AwaitStateTask(db, null, 1))
                    true
                } catch (_: TimeoutCancellationException) {
                    false
                }
            }
            return true
        }
        if (toMove == 0 || toMove == 3) {
            val app = AppUtils.getApp()
            val lastPkgMeta = db.metaDao().load()
            var changed = lastPkgMeta.versionCode != VersionUtils.getVersionCode(app)
            val pm: PackageManager = app.packageManager
            val startingAppCacheSize: Int

            // 0x1A is API level 26; older releases use 0 as the cache size.
            if (Build.VERSION.SDK_INT >= 0x1A) {
                startingAppCacheSize =
                    (withContext(
                        AppDispatchers.background,
                        CacheSizeTask(pm, if (changed) 0 else lastPkgMeta.cacheSize, null)
                    ) as Number).toInt()
            } else {
                startingAppCacheSize = 0
            }
            val rowCount =
                (RoomQueries.runSuspending(db.statsDao().database, true, false, RowCountQuery(3)) as Number).toInt()
            val tableEmpty = rowCount == 0
            // Any single mismatch forces a refresh. For example, the same version and locale with
            // 5 rows still refreshes if the cache size is 0 and the stored size is nonzero.
            changed = lastPkgMeta.localeTag != LocaleUtils.toTag(LocaleUtils.getLocale(app)) ||
                tableEmpty ||
                changed ||
                lastPkgMeta.cacheSize != startingAppCacheSize ||
                MyAppsDb.this_
            if (changed) {
                withContext(
                    AppDispatchers.database,
                    RefreshAppsTask(db, scope, startingAppCacheSize, null, 1)
                )
            } else {
                db.moveState.write(3, true)
            }
            return true
        }
        return false
    }
}
