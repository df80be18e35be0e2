/*
 * Applies a suspending transform to a value and emits its result downstream.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Any?>.emitResult(value: Any?, block: suspend (Any?) -> Any?) {
    val result = block(value)
    emit(result)
}
