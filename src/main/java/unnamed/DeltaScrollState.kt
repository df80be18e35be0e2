package unnamed

import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * A scrollable state driven by a delta function: onDelta takes a delta and answers how much of it
 * was used. scroll runs its block as one mutation at a time (later ones wait for the running one)
 * with a scope whose scrollBy goes to onDelta; isScrollInProgress is true meanwhile.
 */
class DeltaScrollState(@JvmField val onDelta: kotlin.jvm.functions.Function1<Any?, Any?>) {
    private val mutex = Mutex()
    private val inProgress = mutableStateOf(false)

    /** The scope a scroll block runs in: scrollBy applies a delta and answers the part used. */
    inner class Scope {
        fun scrollBy(pixels: Float): Float = dispatchRawDelta(pixels)
    }

    private val scope = Scope()

    fun dispatchRawDelta(delta: Float): Float = (onDelta.invoke(delta) as Number).toFloat()

    fun isScrollInProgress(): Boolean = inProgress.value

    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    suspend fun scroll(priority: ScrollPriority, block: kotlin.jvm.functions.Function2<Any?, Any?, Any?>) {
        val body = block as suspend (Any?) -> Any?
        mutex.withLock {
            inProgress.value = true
            try {
                body(scope)
            } finally {
                inProgress.value = false
            }
        }
    }
}
