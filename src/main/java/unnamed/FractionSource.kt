package unnamed

/**
 * A source of a fraction setting (a rate between 0 and 1) that can refresh itself.
 */
interface FractionSource {
    /** Refreshes the source's values; returns when the refresh is done. */
    suspend fun await()

    /** The fraction this source holds, or null when it holds none. */
    fun onUpdateProgress(): Double?
}
