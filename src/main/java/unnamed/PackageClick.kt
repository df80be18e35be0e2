package unnamed

import android.view.View

/** The app-details move section's package button (AppInfoWnd.bindMoveButtons, kind 0). */
class PackageClick(private val owner: Any?, private val packageName: String, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        // kind 0: its body is nowhere in the tree
    }
}
