package unnamed

import android.app.Activity
import android.content.Context
import android.view.View
import com.lorsaza.gphone.app2sd.root.RootFuncWnd
import com.lorsaza.gphone.app2sd.wnd.AppInfoWnd
import com.lorsaza.gphone.app2sd.wnd.PrefWnd

/**
 * The app-details info section's buttons (AppInfoWnd.bindAppDetails), the actions that
 * AppActionClickListener2 holds for the other version's item, in the same argument orders: the
 * three-argument form (context, item, details) opens the app's store page, kind 1 (details, item,
 * context) uninstalls it, kind 2 (details, item, anchor view) opens its system settings.
 */
class ToggleClick(private val first: Any?, private val item: AppItem, private val third: Any?, private val kind: Int) : View.OnClickListener {
    constructor(first: Any?, item: AppItem, third: Any?) : this(first, item, third, -1)

    override fun onClick(view: View) {
        val pkg = item.packageName
        when (kind) {
            -1 -> {
                if (first is Activity) {
                    AppItemHelper.openMarketPage(10004, first, pkg)
                }
                (third as AppInfoWnd).reloadInfo()
            }
            1 -> {
                val owner = first as AppInfoWnd
                val context = third as Context
                // The root uninstaller when the setting allows it, else the system's uninstall request.
                if (PrefWnd.isRootUninstallerEnabled(context)) {
                    RootFuncWnd.startUninstall(owner, arrayListOf(pkg))
                } else if (context is Activity) {
                    RequestRegistry.request(10001, context, pkg)
                }
                owner.reloadInfo()
            }
            2 -> {
                val owner = first as AppInfoWnd
                AppItemHelper.openAppSettings(owner.requireActivity(), owner, pkg, 10000, true, false, false, 1, third as View)
            }
        }
    }
}
