package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope

/** The app-wide coroutine scope, bound to no screen. */
@OptIn(DelicateCoroutinesApi::class)
object Scopes {
    @JvmField
    val global: CoroutineScope = GlobalScope
}
