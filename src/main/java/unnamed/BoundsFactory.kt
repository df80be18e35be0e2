package unnamed

import androidx.compose.ui.geometry.Rect

/**
 * Makes rectangles from packed float pairs (the first float in the high 32 bits).
 */
object BoundsFactory {
    @JvmStatic
    fun fromOffsetAndSize(offset: Long, size: Long): Rect {
        val left = java.lang.Float.intBitsToFloat((offset ushr 32).toInt())
        val top = java.lang.Float.intBitsToFloat((offset and 0xffffffffL).toInt())
        val width = java.lang.Float.intBitsToFloat((size ushr 32).toInt())
        val height = java.lang.Float.intBitsToFloat((size and 0xffffffffL).toInt())
        return Rect(left, top, left + width, top + height)
    }
}
