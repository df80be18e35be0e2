package unnamed

import android.view.View
import com.lorsaza.gphone.app2sd.wnd.BatchMoveAppsWnd

/**
 * The app-details move section's move button (AppInfoWnd.bindMoveButtons, kind 0): the batch move
 * window moves the app to the SD card, or back to the phone when it is there.
 */
class PackageClick(private val owner: Any?, private val packageName: String, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val item = AlertBuilder.current().tinyCache.getAppItem(packageName)
        BatchMoveAppsWnd.launchBatchMove(owner, arrayListOf(packageName), item == null || !item.forceExternal, -1, true)
    }
}
