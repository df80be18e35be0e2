package unnamed

import android.content.Context
import com.lorsaza.gphone.app2sd.group.MyAppsDb
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The clear-cache widget's count (WidgetRefresher.updateWidget): this host's packages whose cache is
 * above zero, and their total. With calcCache the sizes are calculated again first
 * (AppSizeTask.awaitCalc); the stored sizes (AppSizeTask.loadAllPackageStats) then count, the
 * external cache too when the setting includes it. A widget set to an app group (groupId above 0)
 * counts the packages of that group only, and the apps of the clear-cache ignore list are left out.
 * loadComplete is the widget's own setting, read by the window the widget opens (WidgetMainWnd).
 */
class CacheCalculator(
    private val calcCache: Boolean,
    private val context: Context,
    private val groupId: Long,
    private val loadComplete: Boolean,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Pair<List<String>, Long> {

    override suspend fun invoke(scope: CoroutineScope): Pair<List<String>, Long> {
        if (calcCache) {
            AppSizeTask(context).awaitCalc(context, null)
        }
        val members = if (groupId > 0) groupPackages() else null
        val ignored = ClearCacheIgnoreList.getIgnoredApps()
        val withExternal = AppPrefs.isExternalCacheIncluded()
        val names = ArrayList<String>()
        var total = 0L
        for (stats in AppSizeTask.loadAllPackageStats(context)) {
            val cache = stats.cacheSize + if (withExternal) stats.externalCacheSize else 0L
            if (cache <= 0L || (members != null && stats.packageName !in members) || (ignored != null && stats.packageName in ignored)) {
                continue
            }
            names.add(stats.packageName)
            total += cache
        }
        return Pair(names, total)
    }

    /** The package names of the widget's group. */
    private fun groupPackages(): Set<String> {
        val names = HashSet<String>()
        MyAppsDb.get().openHelper.readableDatabase.query(
            "SELECT p.pkg_name FROM _pkg p JOIN _pkg_group g ON p.pid = g.pid WHERE g.gid = ?", arrayOf<Any?>(groupId)
        ).use { cursor ->
            while (cursor.moveToNext()) names.add(cursor.getString(0))
        }
        return names
    }
}
