package unnamed

/**
 * One row of the app groups backup: a package (first) and the name of a group it is in (second).
 */
class AppGroupEntry(@JvmField val first: String, @JvmField val second: String)
