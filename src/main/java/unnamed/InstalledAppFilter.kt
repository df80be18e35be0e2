/*
 * Lists the package names produced by the groups view model's loadList that are also among the
 * apps loaded for the current stats value. From those, it keeps only apps whose entry has canMove
 * false and isRemovable true.
 */
package unnamed

import android.content.Context

class InstalledAppFilter(
    private val settings: FreezeGroupsFragment,
    private val context: Context
) {
    private var packageNames = setOf<String>()

    suspend fun filter(): List<String> {
        val state = settings.statsVmLazy.value.statsLiveData.value
        val stateBoxed = state as Number
        // The stats value is both the key for loadPackageAsync and, when greater than 0, the last
        // flag passed to loadList.
        val stateLong = stateBoxed.toLong()

        val allApps = settings.getAppsViewModel().loadPackageAsync(stateLong)
        // The names are kept as a set for the contains checks below; if the set is empty, the
        // method returns before loadList is called.
        packageNames = ArrayList<String>(allApps.map { it.packageName }).toSet()
        if (packageNames.isEmpty()) {
            return emptyList()
        }

        // result is not used
        context.applicationContext.packageManager

        val viewModel = settings.getGroupsViewModel()
        val rawList = viewModel.loadList(
            context,
            65535,
            4,
            true,
            stateLong > 0L
        ) as Array<*>

        val filtered = ArrayList<String>()
        for (element in rawList) {
            val packageName = element as String
            // Skips names that are not among the loaded apps.
            if (!packageNames.contains(packageName)) continue
            val appInfo = settings.getGroupsViewModel().manager.getAppEntry(packageName)
            // A null entry is dropped, as is any entry that can move or cannot be removed.
            if (appInfo != null && !appInfo.canMove && appInfo.isRemovable) {
                filtered.add(packageName)
            }
        }
        return filtered
    }
}
