/*
 * Runs processFirst when resType is 0, and processSecond for any other value.
 */
package unnamed

internal suspend fun ItemTask.itemSuspend(resType: Int) {
    when (resType) {
        0 -> processFirst()
        else -> processSecond()
    }
}
