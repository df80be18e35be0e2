package unnamed

/**
 * Process-wide caches of system services looked up from a context.
 */
object ContextHolder {
    /** One cached value, filled on first use. */
    class Cached {
        @Volatile
        @JvmField
        var value: Any? = null
    }

    @JvmField
    val activityManagerCache = Cached()
}
