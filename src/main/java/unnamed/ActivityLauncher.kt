package unnamed

import android.os.Bundle
import androidx.core.os.bundleOf

/** Arguments of the app's windows and dialogs. */
object ActivityLauncher {
    /** A bundle of the pairs, each value under its name. */
    @JvmStatic
    fun bundleOf(vararg pairs: Pair2<String, *>): Bundle =
        bundleOf(*pairs.map { it.first to it.second }.toTypedArray())
}
