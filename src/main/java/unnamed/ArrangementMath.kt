package unnamed

import kotlin.math.roundToInt

/** Placement of items along a line. */
object ArrangementMath {
    /**
     * Spreads the free space evenly between the items, none before the first or after the last;
     * reversed, the items are placed from the end (a single item then sits at the end).
     */
    @JvmStatic
    fun placeSpaceBetween(totalSize: Int, sizes: IntArray, outPositions: IntArray, reversed: Boolean) {
        if (sizes.isEmpty()) return
        val consumed = sizes.sum()
        val gaps = maxOf(sizes.size - 1, 0)
        val gap = if (gaps > 0) (totalSize - consumed).toFloat() / gaps else 0f
        var current = if (reversed && sizes.size == 1) gap else 0f
        val indices = if (reversed) sizes.indices.reversed() else sizes.indices
        for (i in indices) {
            outPositions[i] = current.roundToInt()
            current += sizes[i].toFloat() + gap
        }
    }
}
