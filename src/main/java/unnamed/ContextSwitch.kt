package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

/**
 * kotlinx's withContext as a value (CoroutineLauncher.withContext): a Java class holds no suspend
 * member, so Kotlin callers reach it through this suspend invoke.
 */
class ContextSwitch {
    suspend operator fun <T> invoke(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T =
        kotlinx.coroutines.withContext(context, block)
}
