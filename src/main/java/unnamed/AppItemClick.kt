package unnamed

import android.content.Context
import android.view.View

/**
 * The app-details buttons that act on the app itself (AppInfoWnd.bindAppDetails): kind 0 the
 * actions section's iv2 button, kind 1 the launcher button. (The first commit names it
 * ClickListener, the batch window's click handler: split by role.)
 */
class AppItemClick(private val context: Context, private val item: AppItem, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        // kinds 0 and 1: their bodies are nowhere in the tree
    }
}
