package unnamed

import kotlinx.coroutines.withContext

/**
 * Starts loading the package list when neither flag is set and it isn't loaded yet, then runs [IconLoader]
 * for the fragment on the work dispatcher.
 */
class ConditionalRefresh(val f: Boolean, val parallelFetch: Boolean, val rf: AppFragment, val frg: Int) {
    suspend fun initInternal(): Unit {
        val repo = when(frg) {
            // 0 requires an AppGroupsFragment; any other value requires a BatchUninstallFragment,
            // or the cast throws.
            0 -> (rf as AppGroupsFragment).optionsVmGroups
            else -> (rf as BatchUninstallFragment).statusVm
        }
        var b = f || parallelFetch
        if (!b) {
            val x = repo.value as PackageRepository
            // The refresh is only launched, not awaited, so IconLoader may start before the data
            // is loaded.
            if (!x.loaded.get()) {
                x.launchRefresh()
            }
        }
        withContext(WorkDispatcher) {
            IconLoader(rf, b, if (frg == 0) 0 else 3)
        }
    }
}
