/*
 * Runs the request's queued operations in list order against one shared ReaderBundle, awaiting
 * each before the next. It then waits on the tracker, marks completion and releases the tracker.
 * It returns a snapshot of the final work value, its hash and a backup token.
 */
package unnamed

class SyncRunCoroutine(
    private val owner: ContinuationState,
    private val request: MultiModeHolder
) {
    suspend fun run(): DataSnapshot {
        val pendingTrigger: Tracker = TrackerImpl()
        val completionFlag = Flag()
        val workSource = MutableHolder<Any?>(0)

        // The holder is seeded from collectUpdates(true); operations can replace it through the
        // bundle.
        workSource.value = owner.collectUpdates(true).value

        val payload = ReaderBundle(pendingTrigger, completionFlag, workSource, owner)

        @Suppress("UNCHECKED_CAST")
        val ops = request.primary as List<suspend (ReaderBundle) -> Any?>?
        if (ops != null) {
            for (op in ops) {
                op.invoke(payload)
            }
        }
        // The queue is cleared after use, so a later run does not repeat these operations.
        request.primary = null

        // wait for the tracker, then mark completion and release it
        pendingTrigger.await()
        // The release is in finally, so it happens even if marking completion throws.
        try {
            completionFlag.done = true
        } finally {
            pendingTrigger.release(null)
        }

        val resolvedData: Any? = workSource.value
        // A null result gives hash 0.
        val h = resolvedData?.hashCode() ?: 0
        val token = owner.getAccessor().awaitBackup()
        return DataSnapshot(resolvedData, h, (token as Number).toInt())
    }
}
