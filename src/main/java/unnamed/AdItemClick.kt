package unnamed

import android.content.Context
import android.view.View

/** The app-details move section's install-location buttons (AppInfoWnd.bindMoveButtons, kinds 0 and 1). */
class AdItemClick(
    private val packageName: String,
    private val owner: Any?,
    private val context: Context,
    private val item: AppItem,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        // kinds 0 and 1: their bodies are nowhere in the tree
    }
}
