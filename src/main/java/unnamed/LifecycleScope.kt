package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.withStateAtLeast
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Coroutines bound to a screen's lifecycle: they are cancelled when the owner is destroyed.
 */
object LifecycleScope {

    private fun stateOf(state: LifecycleState): Lifecycle.State = Lifecycle.State.valueOf(state.name)

    @JvmStatic
    fun getLifecycleScope(owner: LifecycleOwner): LifecycleCoroutineScope = owner.lifecycleScope

    @JvmStatic
    fun of(owner: LifecycleOwner): LifecycleCoroutineScope = owner.lifecycleScope

    /** Starts the block in the owner's scope at once. */
    @JvmStatic
    fun launch(owner: LifecycleOwner, block: suspend CoroutineScope.() -> Unit): Job =
        owner.lifecycleScope.launch(block = block)

    /** Kotlin's launch with default arguments: mask bit 1 drops the context, bit 2 the start. */
    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext?, start: Int, block: suspend CoroutineScope.() -> Unit, mask: Int): Job =
        scope.launch(
            if (mask and 1 != 0 || context == null) EmptyCoroutineContext else context,
            if (mask and 2 != 0) CoroutineStart.DEFAULT else CoroutineStart.entries[start],
            block
        )

    @JvmStatic
    fun launchOnLifecycle(owner: LifecycleOwner, block: suspend CoroutineScope.() -> Unit): Job =
        owner.lifecycleScope.launch(block = block)

    /** Waits until the owner is at least in the state, then runs the block once. */
    @JvmStatic
    fun launchAtLeast(owner: LifecycleOwner, state: LifecycleState, block: suspend CoroutineScope.() -> Unit): Job =
        owner.lifecycleScope.launch {
            owner.lifecycle.withStateAtLeast(stateOf(state)) {}
            block()
        }

    @JvmStatic
    fun launchWhenAtLeast(owner: LifecycleOwner, state: LifecycleState, block: suspend CoroutineScope.() -> Unit): Job =
        launchAtLeast(owner, state, block)

    /** Runs the block each time the owner reaches the state and cancels it when it drops below. */
    @JvmStatic
    fun repeatOnLifecycle(owner: LifecycleOwner, state: LifecycleState, block: suspend CoroutineScope.() -> Unit): Job =
        owner.lifecycleScope.launch {
            owner.repeatOnLifecycle(stateOf(state), block)
        }

    @JvmStatic
    suspend fun delay(millis: Long) = kotlinx.coroutines.delay(millis)

    @JvmStatic
    suspend fun delayFor(millis: Long) = kotlinx.coroutines.delay(millis)
}
