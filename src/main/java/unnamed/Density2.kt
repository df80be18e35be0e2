package unnamed

/**
 * One int value handed to a layout node through its updater.
 */
data class Density2(@JvmField val value: Int)
