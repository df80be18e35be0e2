package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers.Main
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

suspend fun pollingLoop(interval: Long, input: Supplier2, scope: CoroutineScope, mode: Int) {
    val targetState = if (mode == 0) 1 else 4
    // The caller's timeout cancels this scope, ending the loop either at this check or inside
    // delay.
    while (scope.isActive) {
        // Mode 0 keeps polling while the step returns true, other modes while it returns false.
        if (withContext(Main) { pollingStep(input, targetState) } as Boolean == (mode != 0)) break
        delay(interval)
    }
}
