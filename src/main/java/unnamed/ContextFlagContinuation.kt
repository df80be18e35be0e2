/*
 * Adapts a three-argument suspend call by copying the context and flag into a new instance bound
 * to the given completion. That instance forwards them once to the callback, passing itself as the
 * continuation. On resumption it only rethrows a failed result.
 */
package unnamed

import android.content.Context

/**
 * 带上下文与标志参数的挂起调用，将参数转交给回调执行。
 */
class ContextFlagContinuation(
	val callback: LaunchActivityContinuation, // 回调
	completion: TaskContinuation? // 完成续体
) : SuspendLambdaAny(3, completion), SuspendFunction3<Context, Boolean, TaskContinuation, Any?> {

	var pendingContext: Context? = null // 上下文参数
	var suspended: Boolean = false // 是否已开始执行
	var flag: Boolean = false // 标志参数

	override fun invoke(
		output: Context,
		bool: Boolean,
		object2: TaskContinuation
	): Any? {
		return ContextFlagContinuation(callback, object2).also {
			it.pendingContext = output
			it.flag = bool
		}.invokeSuspend(UnitValue.INSTANCE)
	}

	override fun invokeSuspend(`object`: Any?): Any? {
		val context = pendingContext
		val flag = flag
		val started = suspended
		if (started) {
			if (!started) {
				CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
				return null
			}
			ResultChecks.throwOnFailure(`object`)
		} else {
			ResultChecks.throwOnFailure(`object`)
			// The context is cleared before the callback runs, so this instance no longer holds it
			// afterwards.
			this.pendingContext = null
			this.flag = flag
			suspended = true
			callback.invoke(context, flag, this)
		}
		// The callback's return value is discarded, so both paths that finish normally return the
		// unit value.
		return UnitValue.INSTANCE
	}
}
