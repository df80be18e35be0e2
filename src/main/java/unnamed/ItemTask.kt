package unnamed

/** A task with two steps; itemSuspend picks one by resource type. */
interface ItemTask {
    suspend fun processFirst()

    suspend fun processSecond()
}
