package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** Turns one item of a flow into the value emitted for it. */
typealias ItemTransformer = suspend (Any?) -> Any?

/** Runs the transformer on [item] as a step of the body [continuation]: the result, or the suspended marker. */
fun ItemTransformer.invoke(item: Any?, continuation: Continuation<Any?>): Any? =
    startCoroutineUninterceptedOrReturn(item, continuation)
