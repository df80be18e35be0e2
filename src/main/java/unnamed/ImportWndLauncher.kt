/*
 * Maps a caseIndex to an import window started from a FragmentActivity. Values outside 0..2 go to
 * InAppReviewHelper.launchReviewFlow instead. For 0..2, prepareImport may run first on the IO
 * dispatcher, and then two AppFlags values decide between starting the matching activity and
 * showing a warning dialog.
 */
package unnamed

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.lorsaza.gphone.app2sd.ClearCache.ClearCacheIgnoredImportWnd
import com.lorsaza.gphone.app2sd.MoveApps.MoveAppsIgnoredImportWnd
import com.lorsaza.gphone.app2sd.frg.showWarningDialog
import com.lorsaza.gphone.app2sd.group.ui.AppGroupsImportWnd
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Открывает окно импорта по caseIndex (0 — группы, 1 — игнор очистки кеша,
 * 2 — игнор переноса); при любом другом значении запускает in-app review.
 * Если флаг включён и доступ не открыт, вместо окна показывается диалог.
 */
class ImportWndLauncher(
    private val fragment: FragmentActivity,
    private val caseIndex: Int
) {
    suspend fun launch(): Any? {
        // For example, caseIndex 3 or -1 returns whatever launchReviewFlow yields and skips every
        // flag check below.
        if (caseIndex !in 0..2) {
            val manager = InAppReviewHelper.reviewManager
            return InAppReviewHelper.launchReviewFlow(fragment)
        }

        // prepareImport finishes on Dispatchers.IO before the flags are read again below.
        if (AppFlags.instance.is_enabled.get()) {
            withContext(Dispatchers.IO) {
                prepareImport(fragment, caseIndex)
            }
        }

        val tupleFlag = when (caseIndex) {
            0 -> AppGroupsImportWnd.defaultFlag
            1 -> ClearCacheIgnoredImportWnd.defaultFlag
            else -> MoveAppsIgnoredImportWnd.defaultFlag
        }
        val flags = AppFlags.instance
        // The activity starts when the state is locked or not enabled. Only an enabled, unlocked
        // state shows the warning dialog. Index 2 and any other value reaching this point open
        // MoveAppsIgnoredImportWnd.
        if (flags.is_locked.get() || !flags.is_enabled.get()) {
            fragment.startActivity(when (caseIndex) {
                0 -> Intent(fragment, AppGroupsImportWnd::class.java)
                1 -> Intent(fragment, ClearCacheIgnoredImportWnd::class.java)
                else -> Intent(fragment, MoveAppsIgnoredImportWnd::class.java)
            })
            return Unit
        }

        showWarningDialog(fragment)
        return Unit
    }
}
