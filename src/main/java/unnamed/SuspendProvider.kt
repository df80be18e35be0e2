package unnamed

import ads_mobile_sdk.gd3

interface SuspendProvider {
    fun fetchValue(gd: gd3?): Any? = null

    suspend fun fetchFallback(): Any?

    suspend fun prepare(): Any?

    companion object {
        // Reads the holder's pattern so it is loaded along with the companion; the stored value is
        // always true.
        val begin = run {
            val pattern: TextPattern = PatternHolder.VALUE_PATTERN
            true
        }

        // Returns the second group of the value's pattern match, or null when there is no value or no match.
        suspend fun SuspendProvider.runSuspending(): String? {
            val value = fetchValue(null) as String? ?: return null
            val match = TextPattern.find(PatternHolder.VALUE_PATTERN, value) ?: return null
            return (match.groups() as GroupList).get(1) as String?
        }
    }
}
