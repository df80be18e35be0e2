/*
 * Reads the dashboard view model's cutoff and asks the ignored view model for package records at
 * that cutoff. It passes the records' names to AppListUtils.fromNames.
 */
package unnamed

import java.util.ArrayList

class ItemListLoader(
    private val repository: AppCacheGroupsFragment
) {

    suspend fun load(): Any {
        val viewModel = repository.getIgnoredViewModel()
        val longValue = (repository.getDashboardViewModel().cutoff.value as Number).toLong()
        val iterable = viewModel.loadPackageAsync(longValue) as Iterable<PackageRecord>
        // Sized to the collection's size when known, else 10.
        val list = ArrayList<Any?>(if (iterable is Collection<*>) iterable.size else 10)
        for (record in iterable) {
            list.add(record.name)
        }
        return AppListUtils.fromNames(list)
    }
}
