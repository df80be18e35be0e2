package unnamed

import android.view.View

/** The app-details info section's toggle buttons (AppInfoWnd.bindAppDetails): kinds 1 and 2, and the accessibility button. */
class ToggleClick(private val first: Any?, private val item: AppItem, private val third: Any?, private val kind: Int) : View.OnClickListener {
    constructor(first: Any?, item: AppItem, third: Any?) : this(first, item, third, -1)

    override fun onClick(view: View) {
        // their bodies are nowhere in the tree
    }
}
