package unnamed

/**
 * Helpers on layout nodes and their packed sizes.
 */
object NodeUtils {
    // An int size (width in the high 32 bits) as a float size packed the same way.
    @JvmStatic
    fun toSize(extent: Long): Long {
        val width = (extent ushr 32).toInt().toFloat()
        val height = (extent and 0xffffffffL).toInt().toFloat()
        return (java.lang.Float.floatToRawIntBits(width).toLong() shl 32) or
            (java.lang.Float.floatToRawIntBits(height).toLong() and 0xffffffffL)
    }
}
