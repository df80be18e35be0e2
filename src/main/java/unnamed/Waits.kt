package unnamed

import kotlinx.coroutines.delay

/** Waiting for a condition. */
object Waits {
    /**
     * Checks the condition every intervalMillis until it holds or timeoutMillis have passed; true
     * when it held.
     */
    @JvmStatic
    suspend fun pollUntil(intervalMillis: Long, timeoutMillis: Long, condition: () -> Boolean): Boolean {
        var waited = 0L
        while (!condition()) {
            if (waited >= timeoutMillis) return false
            delay(intervalMillis)
            waited += intervalMillis
        }
        return true
    }
}
