/*
 * Coroutine body that builds a LoadState keyed by the request's key and runs a LoadBlock, given
 * all constructor values and the scope, in the request's own context. create copies the values
 * into a fresh instance and stores the scope in receiver; invoke calls create and then
 * invokeSuspend, which starts the work once and returns Unit when it resumes.
 */
package unnamed

import android.content.Context

class ContentLoader(
  @JvmField val jobNumber: LoadRequest,
  @JvmField val offset: Source,
  @JvmField val snapShot: ExecContext,
  @JvmField val item5: Context,
  @JvmField val task: Progress,
  @JvmField val config: Settings,
  @JvmField val elapsed: Listener,
  completion: ContinuationRef,
) : CoroutineBase(2, completion), FunctionBlock {
  @JvmField
  var receiver: Any? = null

  @JvmField
  var started: Boolean = false

  override fun create(completion: ContinuationRef, value: Any?): ContinuationRef {
    val created = ContentLoader(jobNumber, offset, snapShot, item5, task, config, elapsed, completion)
    // The scope passed in as value is kept here for invokeSuspend to read on its first run.
    created.receiver = value
    return created
  }

  override fun invoke(o: Any?, o1: Any?): Any? {
    val scope = o as CoroutineScopeRef
    return (create(o1 as ContinuationRef, scope) as ContentLoader).invokeSuspend(UnitHolder.VALUE)
  }

  override fun invokeSuspend(result: Any?): Any? {
    val alreadyStarted = started
    if (alreadyStarted) {
      if (!alreadyStarted) {
        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
        return null
      }
      ResultChecks.throwOnFailure(result)
    } else {
      ResultChecks.throwOnFailure(result)
      val scope = receiver as CoroutineScopeRef
      val state = LoadState()
      val request = jobNumber
      state.key = request.key
      val requestContext = request.context
      val block = LoadBlock(offset, request, state, snapShot, item5, task, config, elapsed, scope, null)
      // Set before withContext so a resume after suspension takes the first branch and returns
      // Unit instead of starting again.
      started = true
      // Passing this as the continuation means a suspended withContext resumes this method with
      // its result.
      val outcome = RuntimeHelpers.withContext(requestContext, block, this)
      val suspended = CoroutineMarkers.COROUTINE_SUSPENDED
      if (outcome === suspended) {
        return suspended
      }
    }
    return UnitHolder.VALUE
  }
}
