package unnamed

import android.view.View

/** The app-details move section's permissions button (AppInfoWnd.bindMoveButtons). */
class MoveClick(private val owner: Any?, private val flags: Int, private val item: AppItem, private val packageName: String) : View.OnClickListener {
    override fun onClick(view: View) {
        // its body is nowhere in the tree
    }
}
