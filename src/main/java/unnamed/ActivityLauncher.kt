package unnamed

import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import androidx.core.os.bundleOf

/** Arguments of the app's windows and dialogs. */
object ActivityLauncher {
    /** A bundle of the pairs, each value under its name. */
    @JvmStatic
    fun bundleOf(vararg pairs: Pair2<String, *>): Bundle =
        bundleOf(*pairs.map { it.first to it.second }.toTypedArray())

    /** The height of the theme's action bar (actionBarSize) in pixels; 0 when the theme sets none. */
    @JvmStatic
    fun getActionBarHeight(context: Context): Int {
        val value = TypedValue()
        if (!context.theme.resolveAttribute(android.R.attr.actionBarSize, value, true)) {
            return 0
        }
        return TypedValue.complexToDimensionPixelSize(value.data, context.resources.displayMetrics)
    }

    /**
     * The start of the usage-stats window that ends at now (the app-details usage time): the
     * 90 days back that the tree's other usage query (WindowCompat.getUnusedPackages) reads.
     */
    @JvmStatic
    fun getStartTime(now: Long): Long = now - 90L * 24 * 60 * 60 * 1000
}
