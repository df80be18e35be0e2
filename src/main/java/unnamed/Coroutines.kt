package unnamed

import android.content.SharedPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/** The coroutine builders the app calls with the default-argument mask of the Kotlin builder. */
object Coroutines {
    /** Bit 1 of mask: no context given; bit 2: no start given. */
    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext?, start: Int,
               block: suspend CoroutineScope.() -> Unit, mask: Int): Job {
        val ctx = if (mask and 1 != 0 || context == null) EmptyCoroutineContext else context
        val how = if (mask and 2 != 0) CoroutineStart.DEFAULT else CoroutineStart.entries[start]
        return scope.launch(ctx, how, block)
    }

    /** kotlinx's async with the mask first: bit 1 no context given, bit 2 no start given (default start). */
    @JvmStatic
    fun <T> async(mask: Int, context: CoroutineContext?, scope: CoroutineScope,
                  block: suspend CoroutineScope.() -> T): Deferred<T> {
        val ctx = if (mask and 1 != 0 || context == null) EmptyCoroutineContext else context
        return scope.async(ctx, CoroutineStart.DEFAULT, block)
    }

    @JvmStatic
    suspend fun <T> withContext(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T =
        kotlinx.coroutines.withContext(context, block)

    /** Writes the edits in the background. */
    @JvmStatic
    fun applyEditor(editor: SharedPreferences.Editor) {
        editor.apply()
    }

    /** withContext for a body written as a class: [block] is called as (scope, continuation). */
    @JvmStatic
    fun withContext(context: CoroutineContext, block: BinaryFunction, continuation: kotlin.coroutines.Continuation<*>): Any? =
        callSuspending(continuation) {
            kotlinx.coroutines.withContext(context) {
                kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn<Any?> { inner -> block.invoke(this, inner) }
            }
        }
}
