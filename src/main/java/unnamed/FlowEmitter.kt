package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.FlowCollector

/** A flow's collector, as the coroutine bodies written as classes name it. */
typealias FlowEmitter = FlowCollector<Any?>

/** Emits [value] as a step of the body [continuation]: the result, or the suspended marker. */
fun FlowCollector<Any?>.emit(value: Any?, continuation: Continuation<Any?>): Any? =
    suspend { emit(value) }.startCoroutineUninterceptedOrReturn(continuation)
