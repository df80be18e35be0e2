package unnamed

import android.content.Context
import android.view.View

/**
 * The app-details buttons that act on the app itself (AppInfoWnd.bindAppDetails, the first commit's
 * three-argument ClickListener): kind 1, the launcher button, opens the app. Kind 0 (the actions
 * section's iv2 button, shown for every app): its body is nowhere in the tree, and neither its name
 * nor its caller tells what it does.
 */
class AppItemClick(private val context: Context, private val item: AppItem, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        if (kind == 1) {
            AppListBinder.launchApp(context, item)
        }
    }
}
