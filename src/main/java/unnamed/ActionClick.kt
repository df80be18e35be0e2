package unnamed

import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.lorsaza.gphone.app2sd.group.MyAppsDb
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.lorsaza.gphone.app2sd.SizeHistory.AppSizeHistoryWnd
import com.lorsaza.gphone.app2sd.wnd.AppInfoWnd

/**
 * The app-details fragment's action buttons (AppInfoWnd.bindAppDetails): kind 0 restores an
 * archived app and kind 1 archives it (the batch archive window), kind 3 force-stops it (the batch
 * force-stop window), kinds 4 and 5 (a system app that can be switched off or on) open its system
 * settings, kind 6 opens its size history (with its id in the app database and how many sizes are
 * recorded for it, looked up off the main thread).
 */
class ActionClick(private val owner: Any?, private val item: AppItem, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val fragment = owner as AppInfoWnd
        val pkg = item.packageName
        when (kind) {
            0, 1 -> ArchiveAppsLauncher.start(fragment, arrayListOf(pkg), kind == 1, -1)
            3 -> SdkUtils.forceStopOtherApps(fragment, arrayListOf(pkg), -1)
            4, 5 -> AppItemHelper.openAppSettings(fragment.requireActivity(), fragment, pkg, 10000, true, false, false, 1, view)
            6 -> fragment.lifecycleScope.launch {
                val recorded = withContext(AppDispatchers.io) { MyAppsDb.get().appSizeHistoryDao().recorded(pkg) }
                fragment.startActivity(Intent(fragment.requireContext(), AppSizeHistoryWnd::class.java)
                    .putExtra(PackageIdentity.PKG_NAME_KEY, pkg)
                    .putExtra(PackageIdentity.APP_NAME_KEY, item.label)
                    .putExtra(PackageIdentity.PID_KEY, recorded[0])
                    .putExtra(AppSizeHistoryModel.KEY_COUNT, recorded[1]))
            }
            // kind 2 (the actions row's move_ender button, shown for every app): its body is
            // nowhere in the tree, and neither its name nor its caller tells what it does
        }
    }
}
