package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The dispatcher for blocking work. */
object Dispatch {
    @JvmField
    val io: CoroutineDispatcher = Dispatchers.IO
}
