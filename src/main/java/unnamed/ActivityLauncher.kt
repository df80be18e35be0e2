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
}
