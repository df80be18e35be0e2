package unnamed

/**
 * Maps positions between layout coordinators.
 */
object Transforms {
    // Maps a position local to the coordinator into the root's space by adding the position of
    // each coordinator up the chain. flags is the caller's default-argument mask.
    @JvmStatic
    fun mapPosition(position: Long, coordinator: LayoutCoordinator, flags: Int): Long {
        var x = java.lang.Float.intBitsToFloat((position ushr 32).toInt())
        var y = java.lang.Float.intBitsToFloat((position and 0xffffffffL).toInt())
        var current: LayoutCoordinator? = coordinator
        while (current != null) {
            x += java.lang.Float.intBitsToFloat((current.position ushr 32).toInt())
            y += java.lang.Float.intBitsToFloat((current.position and 0xffffffffL).toInt())
            current = current.parent
        }
        return (java.lang.Float.floatToRawIntBits(x).toLong() shl 32) or
            (java.lang.Float.floatToRawIntBits(y).toLong() and 0xffffffffL)
    }
}
