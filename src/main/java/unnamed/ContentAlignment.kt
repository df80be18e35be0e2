package unnamed

/**
 * Where content sits in its box, as two ints: start is the horizontal alignment (0 start,
 * 1 centre, 2 end) and end the vertical one (0 top, 1 centre, 2 bottom). (0, 1) is centre-start.
 */
data class ContentAlignment(@JvmField val start: Int, @JvmField val end: Int)
