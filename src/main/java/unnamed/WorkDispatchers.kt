@file:JvmName("WorkDispatchers")

package unnamed

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.toBitmap
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** Where blocking work runs: package manager, files, icons. */
@JvmField
val WorkDispatcher: CoroutineDispatcher = Dispatchers.IO

/** Where background work that the package-change handler launches runs. */
@JvmField
val background: CoroutineDispatcher = Dispatchers.Default

/** Where computing work runs, such as reading an icon's colours. */
@JvmField
val PartialResolver: CoroutineDispatcher = Dispatchers.Default

/** An icon as a bitmap for reading its colours. */
object yieldTinyIcon {
    /**
     * [0]: the bitmap, [1]: whether it was drawn for this call and has to be recycled afterwards; a bitmap icon is
     * handed on as it is. Null when the icon has no size to draw at.
     */
    fun await(icon: Drawable): Array<Any?>? {
        if (icon is BitmapDrawable && icon.bitmap != null) return arrayOf(icon.bitmap, false)
        if (icon.intrinsicWidth <= 0 || icon.intrinsicHeight <= 0) return null
        val bitmap: Bitmap = icon.toBitmap()
        return arrayOf(bitmap, true)
    }
}
