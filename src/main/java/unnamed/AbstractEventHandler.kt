package unnamed

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * 抽象事件处理器，按事件阶段消费输入事件
 *
 * @param scope 处理器作用域
 * @param callback 回调
 * @param store 处理器状态
 */
abstract class AbstractEventHandler(
	val scope: HandlerScope,
	val callback: SuspendFunction2<*, *, *>,
	var store: HandlerState
) {

	var running: Boolean = false // 回调是否正在执行

	val cache: ValueHolder2 = ValueHolder2(6)

	/**
	 * 在新作用域中执行回调，执行期间标记为运行中
	 *
	 * @param action 回调
	 */
	suspend fun runCallbackSuspend(action: SuspendFunction2<*, *, *>) {
		running = true
		try {
			val scopeBlock = SuspendBlock(this, action, null, 18)
			suspendCoroutineUninterceptedOrReturn<Any?> { completion ->
				val blockScope = BlockScope(completion, completion.context)
				UndispatchedStart.startOrReturn(blockScope, true, blockScope, scopeBlock)
			}
		} finally {
			running = false
		}
	}

	/**
	 * 事件分发处理器
	 *
	 * @param event 事件对象
	 * @param scheduler 事件阶段
	 * @param timestamp 时间戳
	 */
	fun dispatchEvent(
		event: InputEvent,
		scheduler: EventPass,
		timestamp: Long
	) {
		// An event with any change already consumed is ignored entirely, in every pass.
		if (event.changes.any { it.isConsumed() }) return
		if (isEventType(event)) {
			// While the callback runs, matching events are consumed on the Initial pass whatever
			// shouldHandle returns. When idle, the Main pass consumes only if shouldHandle agrees.
			if (scheduler == EventPass.Initial && running) {
				shouldHandle(event)
				for (f in event.changes) f.consume()
			}
			if (scheduler == EventPass.Main && !running && shouldHandle(event)) {
				for (element in event.changes) element.consume()
			}
		}
	}

	/**
	 * 事件类型判断，默认只处理类型6
	 */
	open fun isEventType(event: InputEvent): Boolean = event.type == 6

	/**
	 * 事件处理条件判断，子类实现
	 *
	 * @param event 事件对象
	 *
	 * @return 是否应该处理事件
	 */
	abstract fun shouldHandle(event: InputEvent): Boolean
}
