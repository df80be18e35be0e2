/*
 * A single suspend function object that does one of three jobs, chosen by mode. Mode 0 collects
 * the tracked state of a TaskSpec into a listener, mode 1 starts a BackgroundWorker and awaits its
 * result, and any other mode waits for RESUMED and then runs a block. The secondary constructor
 * sets mode 2 and leaves captured null.
 */
package unnamed

import android.os.Build

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.withStateAtLeast

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

class MultiStepSuspendLambda(
	private val captured: Any?,
	private val first: Any?,
	private val second: Any?,
	private val mode: Int
) : suspend (CoroutineScope) -> Any? {

	constructor(owner: LifecycleOwner, block: suspend CoroutineScope.() -> Any?) : this(null, owner, block, 2)

	override suspend fun invoke(scope: CoroutineScope): Any? {
		when (mode) {
			0 -> {
				val spec = first as TaskSpec
				(captured as StateTracker).track(spec).collect(StateCollector(7, second as StateListener, spec))
				return Unit
			}

			1 -> {
				val worker = first as BackgroundWorker
				val runner = captured as TaskRunner
				val context = runner.context
				val spec = runner.spec
				val updater = second as Updater
				val config = runner.config
				// Foreground setup runs only for specs that need it, and only below SDK 31. It
				// runs on the config executor's dispatcher and finishes before startWork.
				if (spec.needsForeground && Build.VERSION.SDK_INT < 31) {
					withContext(executorDispatcher(config.executor as TaskExecutor),
						ForegroundTask(worker, spec, updater, context, null))
				}
				logger()
				return awaitResult(worker.startWork(), worker)
			}

			else -> {
				// Waits until the owner is resumed before running the block
				val lifecycle = (first as LifecycleOwner).lifecycle
				// The empty block means only the suspension until RESUMED matters here.
				lifecycle.withStateAtLeast(Lifecycle.State.RESUMED) {}
				@Suppress("UNCHECKED_CAST")
				val block = second as suspend CoroutineScope.() -> Any?
				return block.invoke(scope)
			}
		}
	}
}
