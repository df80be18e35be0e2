package unnamed

/**
 * A horizontal alignment held as one int (0 start, 1 centre, 2 end).
 */
data class HorizontalContentAlignment(@JvmField val value: Int)
