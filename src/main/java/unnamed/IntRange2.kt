package unnamed

/**
 * Two ints handed to a layout node as one spec (start and end).
 */
data class IntRange2(@JvmField val start: Int, @JvmField val end: Int)
