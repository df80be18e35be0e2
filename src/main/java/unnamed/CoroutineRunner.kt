package unnamed

import android.content.BroadcastReceiver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Runs coroutine work for a broadcast receiver past its onReceive (the broadcast is kept alive
 * until the work ends), switches context for a block, and Kotlin's default-argument launch.
 */
object CoroutineRunner {

    @JvmStatic
    fun launch(receiver: BroadcastReceiver, block: suspend CoroutineScope.() -> Unit) {
        launchOn(receiver, EmptyCoroutineContext, block)
    }

    /** Keeps the broadcast pending (goAsync) and finishes it when the block ends, even by failure. */
    @JvmStatic
    fun launchOn(receiver: BroadcastReceiver, context: CoroutineContext, block: suspend CoroutineScope.() -> Unit) {
        val pending = receiver.goAsync()
        CoroutineScope(SupervisorJob()).launch(context) {
            try {
                block()
            } finally {
                pending?.finish()
            }
        }
    }

    /** Runs the block in the context and returns its result. */
    @JvmStatic
    suspend fun runOn(context: CoroutineContext, block: suspend CoroutineScope.() -> Any?): Any? =
        withContext(context, block)

    /** Kotlin's launch with default arguments: mask bit 1 drops the context, bit 2 the start. */
    @JvmStatic
    fun launchJob(scope: CoroutineScope, context: CoroutineContext?, start: Int, block: suspend CoroutineScope.() -> Unit, mask: Int): Job =
        scope.launch(
            if (mask and 1 != 0 || context == null) EmptyCoroutineContext else context,
            if (mask and 2 != 0) CoroutineStart.DEFAULT else CoroutineStart.entries[start],
            block
        )
}
