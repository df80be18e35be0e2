package unnamed

import android.content.Context
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar

/**
 * Clicks on the find-apps toolbar's menu (mn_find_apps). That menu names no item the code handles,
 * so a click is left to the default handling.
 */
class FindAppsMenuClickListener(val context: Context) : Toolbar.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        return false
    }
}
