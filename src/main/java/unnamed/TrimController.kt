package unnamed

import kotlinx.coroutines.CancellableContinuation

/**
 * What [CacheTrimWorker] runs against: prepare before the wait, then, under [monitor], the
 * [limit] and the [pending] continuation that is resumed elsewhere; release when the wait is
 * cancelled.
 */
interface TrimController {
    val monitor: Any
    var limit: Int
    var pending: CancellableContinuation<Unit>?

    fun prepare()

    fun release()
}
