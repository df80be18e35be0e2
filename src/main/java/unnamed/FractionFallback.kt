/*
 * Picks a progress fraction from two sources, preferring primary and falling back to secondary,
 * and gives 1.0 when neither reports a value in [0, 1]. runSequentially awaits primary fully
 * before secondary starts.
 */
package unnamed

class FractionFallback(@JvmField val primary: FractionSource, @JvmField val secondary: FractionSource) {
    suspend fun runSequentially() {
        primary.await()
        secondary.await()
    }

    /**
     * 获取当前占比
     * - 优先取 primary, 不在 0 到 1 之间时取 secondary, 两者都不合法返回 1.0
     */
    fun getFraction(): Double {
        val fraction = primary.onUpdateProgress()
        if (fraction != null) {
            val value = fraction
            if (0.0 <= value && value <= 1.0) {
                return value
            }
        }
        val fallback = secondary.onUpdateProgress()
        if (fallback != null) {
            val value = fallback
            if (0.0 <= value && value <= 1.0) {
                return value
            }
        }
        // Reached when both values are null or out of range, e.g. primary 1.5 and secondary -0.2
        // both fail the check.
        return 1.0
    }
}
