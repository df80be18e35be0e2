package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers

/** The contexts the app's background bodies run in. */
object CoroutineContexts {
    /** CPU work. */
    @JvmStatic
    val defaultContext: CoroutineContext
        get() = Dispatchers.Default

    /** Database and file work. */
    @JvmStatic
    val backgroundContext: CoroutineContext
        get() = Dispatchers.IO
}
