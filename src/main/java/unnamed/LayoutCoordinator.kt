package unnamed

import androidx.compose.ui.geometry.Rect

/**
 * Places one layout node: its position in the parent coordinator (packed floats), its measured
 * extent (packed ints, width in the high 32 bits), and the bounds last computed for it, which are
 * stale once it moved or was measured again.
 */
class LayoutCoordinator {
    @JvmField
    var attached: Boolean = false

    @JvmField
    var stale: Boolean = true

    @JvmField
    var cachedBounds: Rect? = null

    @JvmField
    var parent: LayoutCoordinator? = null

    @JvmField
    var position: Long = 0L

    @JvmField
    var extent: Long = 0L

    // The local origin (0, 0) of this coordinator.
    fun origin(): Long = 0L
}
