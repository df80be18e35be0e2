/*
 * Refreshes the storage-usage dialog after a 100 ms delay. It loads installed package names on the
 * background dispatcher and keeps only their entries from the dialog's stats in
 * usageState().installedSizes. It then takes the first three of TopAppsTask's sorted list into
 * topApps. Finally it sets the size text, detail view, action button and progress bar from those
 * results, launching any pending scanner refresh in the dialog's lifecycle.
 */
package unnamed


import com.lorsaza.gphone.app2sd.R
import android.view.View

import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class StorageUsageCoroutine(
    private val dialog: StorageUsageDialog
) : suspend () -> Unit {

    override suspend fun invoke() {
        delay(100L)
        val installedPkgNames = withContext(
            AppDispatchers.background,
            InstalledPackagesTask(dialog, null)
        ) as Set<String>
        val statsEmpty = dialog.statsModel.isEmpty()
        if (!statsEmpty) {
            // Keep only the sizes of packages that are still installed
            val installedSizes = dialog.usageState().installedSizes
            val statResult = dialog.statsModel.sizes
            // Clearing first drops packages uninstalled since the last run.
            installedSizes.clear()
            statResult.forEach { key, value ->
                if (installedPkgNames.contains(key)) {
                    installedSizes[key] = value
                }
            }
            val sortedData =
                withContext(
                    AppDispatchers.background,
                    TopAppsTask(dialog, null)
                ) as List<*>
            val topList = dialog.topApps
            topList.clear()
            // minOf guards lists shorter than three.
            for (i in 0 until minOf(3, sortedData.size)) {
                topList.add(sortedData[i])
            }
        }
        if (statsEmpty) {
            dialog.sizeText.text = dialog.getString(R.string.msg_nothing)
            dialog.actionButton().isEnabled = false
        } else {
            val lL2 = dialog.usageState().installedSizes
            // An empty map takes the zero-size branch.
            val statRes3 = if (lL2.size == 0) null else lL2
            if (statRes3 != null) {
                val usedSize = SizeUtils.sum(statRes3)
                dialog.sizeText.text = String.format(
                    LocaleUtils.getDefaultLocale(),
                    "%s (%s)",
                    AppUtils.formatSize(2, usedSize, false),
                    Formatters.formatAppCount(dialog.dialogContext(), statRes3.size)
                )
                dialog.sizeDetailView.visibility = View.VISIBLE
                // For example, two packages summing to 0 bytes still show the detail view but
                // leave the button disabled.
                dialog.actionButton().isEnabled = usedSize > 0L
            } else {
                dialog.sizeText.text = AppUtils.formatSize(2, 0L, false)
                dialog.sizeDetailView.visibility = View.GONE
                dialog.actionButton().isEnabled = false
            }
        }
        // The scanning flag is read once and used for both the refresh task and the progress bar.
        val usageStatsState = dialog.scanner().isScanning()
        if (dialog.scanner().status.needsRefresh) {
            LifecycleLaunchers.launchInLifecycle(dialog, RefreshTask(dialog, usageStatsState, null, 1))
        }
        // The progress bar hides only when stats exist and the scanner is not scanning.
        dialog.progressBar.visibility = if (!statsEmpty && !usageStatsState) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }
}
