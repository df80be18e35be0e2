package unnamed

import android.view.View

/** The app-details fragment's action buttons (AppInfoWnd.bindAppDetails, kinds 0 to 6). */
class ActionClick(private val owner: Any?, private val item: AppItem, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        // kinds 0-6: their bodies are nowhere in the tree
    }
}
