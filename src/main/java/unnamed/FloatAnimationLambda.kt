/*
 * Suspend lambda that moves one of AnimatedState's two animators toward a fixed float, created
 * fresh for each call through create() and invoke(). On the first run it picks the animator by
 * kind, uses either the instant spec or the state's motion spec, and suspends inside
 * FloatAnimator.animateTo. When resumed, it only rethrows a failure result.
 */
package unnamed

/**
 * 浮点动画挂起调用，按类型把对应的动画器驱动到目标值
 *
 * @param instance 动画状态
 * @param value 目标值
 * @param completion 续体对象
 * @param kind 类型，0使用主动画器，其他使用次动画器
 */
class FloatAnimationLambda(
	val instance: AnimatedState,
	val value: Float,
	completion: TaskContinuation?,
	val kind: Byte
) : CoroutineBase(2, completion), SuspendFunction2<TaskScope, TaskContinuation, Any?> {

	var started: Boolean = false // 动画是否已启动

	override fun create(completion: TaskContinuation, value: Any?): TaskContinuation {
		return when (kind) {
			// The copy keeps instance and value and sets kind to 0 or 1, so any non-zero kind acts
			// as 1.
			0.toByte() -> FloatAnimationLambda(instance, this.value, completion, 0)
			else -> FloatAnimationLambda(instance, this.value, completion, 1)
		}
	}

	override fun invoke(p1: TaskScope, p2: TaskContinuation): Any? {
		return (create(p2, p1) as FloatAnimationLambda).invokeSuspend(UnitValue.INSTANCE)
	}

	override fun invokeSuspend(p1: Any?): Any? {
		var result = p1
		if (started) {
			if (!started) {
				CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
				return null
			}
			ResultChecks.throwOnFailure(result)
		} else {
			ResultChecks.throwOnFailure(result)
			val scaleAnimation = when (kind) {
				0.toByte() -> instance.primaryAnimator
				else -> instance.secondaryAnimator
			} ?: return UnitValue.INSTANCE
			val target = value
			val animateInterpolator = if (instance.instant) MotionSpecs.INSTANT else instance.motionSpec
			// started is set before animateTo so that a resume after suspension takes the first
			// branch.
			started = true
			result = FloatAnimator.animateTo(scaleAnimation, target, animateInterpolator, null, this, 12)
			if (result === CoroutineSingleton.COROUTINE_SUSPENDED) return result
		}
		return UnitValue.INSTANCE
	}
}
