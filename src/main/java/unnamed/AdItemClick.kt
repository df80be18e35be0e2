package unnamed

import android.content.Context
import android.view.View
import com.lorsaza.gphone.app2sd.pref.PrefsWnd
import com.lorsaza.gphone.app2sd.wnd.AppInfoWnd

/**
 * The app-details move section's ignore-list buttons (AppInfoWnd.bindMoveButtons): kind 0 puts the
 * app on the list of apps the move windows leave out, kind 1 takes it off; the section is then
 * bound again, which swaps the two buttons.
 */
class AdItemClick(
    private val packageName: String,
    private val owner: Any?,
    private val context: Context,
    private val item: AppItem,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        if (kind == 0) {
            AppPrefs.addSelectedPackage(packageName)
        } else {
            AppPrefs.ensureSelectedPackagesLoaded()
            AppPrefs.saveSelectedPackages(PrefsWnd.uniqueItems!! - packageName)
        }
        (owner as AppInfoWnd).bindMoveButtons(context, item)
    }
}
