/*
 * Fills a panel's group rows in order, pairing each row with the package name at the same
 * position. Row views, label views, size views and icon views are separate lists on the holder,
 * read by the same index. When limitToOne is set, every row is disabled and nothing else changes.
 * Otherwise each row is enabled and hidden, and shown again only if it has both a package name and
 * an app entry.
 */
package unnamed

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.lorsaza.gphone.app2sd.wnd.PrefWnd

class AppListIconLoader(
    private val holder: AppListPanel,
    private val limitToOne: Boolean
) {

    suspend fun load() {
        val packageNames = holder.appPackageNames as List<String>
        val context = holder.requireAppContext()
        val sizeOnSdCard = PrefWnd.isCountExternalSize(context)
        val sharedPreferences = NotyPrefHandler.getPrefs(context)
        // A missing key counts as true.
        val ignoreTinyCache = sharedPreferences.getBoolean("ignore_tiny_cache2", true)

        var index = 0
        for (groupView in holder.groupViews) {
            // The index is captured before it is advanced, and it advances even for skipped rows,
            // so it stays aligned with the parallel view lists.
            val i = index
            index++
            val layout = groupView as ViewGroup
            if (limitToOne) {
                layout.isEnabled = false
                continue
            }
            layout.isEnabled = true
            // Rows are hidden first so that leftover rows stay hidden; for example, with 3 names
            // and 5 rows, rows 3 and 4 remain GONE.
            layout.visibility = View.GONE
            if (i >= packageNames.size) continue

            val appInfo = holder.getCacheViewModel().manager.getAppEntry(packageNames[i])
            // A package with no app entry leaves its row hidden.
            if (appInfo == null) continue

            layout.visibility = View.VISIBLE
            (holder.groupIconViews[i] as TextView).text = appInfo.getDisplayLabel()
            (holder.groupButtons[i] as TextView).text =
                "c:" + MiscUtils.formatSize(2, appInfo.getAppSize(sizeOnSdCard, ignoreTinyCache), false)
            (holder.groupAnchors[i] as ImageView).setImageDrawable(
                IconCache.load(context, appInfo.getPackageName()) as Drawable
            )
        }
    }
}
