/*
 * Extends ObservableData with two behaviours chosen by kind. Kind 1 wraps each observer given to
 * dispatchEvent in a WrappedObserver that it keeps in an ObserverSet. On cancelAll it flags every
 * wrapper as pending, on unsubscribe it maps raw observers to their wrappers, and it routes post
 * to cancelAll on the main thread. Kind 0 drives a TaskRunner held in holder: onClose cancels its
 * stop job and launches a run job if none exists, and onCancel launches a stop job on the
 * immediate main dispatcher.
 */
package unnamed

class TaskHolder : ObservableData {
    /**
     * In kind 1 the constructor sets this to an ObserverSet of WrappedObserver. In kind 0 it is
     * read as a nullable TaskRunner, and while it is null onClose and onCancel only call super.
     */
    var holder: Any? = null

    constructor(i: Int) : super() {
        kind = i
        if (i == 1) {
            this.holder = ObserverSet(0)
        }
    }

    override fun dispatchEvent(owner: ObserverOwner, observer: ValueObserver) {
        if (kind == 1) {
            // Both the set and the parent hold the wrapper, not the raw observer, so unsubscribe
            // has to translate between them.
            val wrapped = WrappedObserver(observer)
            (holder as ObserverSet).add(wrapped)
            super.dispatchEvent(owner, wrapped)
        } else {
            super.dispatchEvent(owner, observer)
        }
    }

    fun collect(continuation: ContinuationFrame?) {
        val frame: CollectContinuation
        // reuse the frame when it was marked for resumption, else start a new one
        if (continuation is CollectContinuation && (continuation.label and Int.MIN_VALUE) != 0) {
            continuation.label = continuation.label - Int.MIN_VALUE
            frame = continuation
        } else {
            frame = CollectContinuation(this, continuation)
        }
        val result = frame.result
        val label = frame.label
        if (label == 0 || label == 1) {
            ResultChecks.throwIfError(result)
            return
        }
        Failures.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
    }

    override fun cancelAll(o: Any?) {
        if (kind == 1) {
            val observers = holder as ObserverSet
            val iterator = ObserverSetIterator(observers)
            // Every wrapper is flagged pending before the parent's cancelAll runs.
            while (iterator.hasNext()) {
                (iterator.next() as WrappedObserver).pending.set(true)
            }
            super.cancelAll(o)
        } else {
            super.cancelAll(o)
        }
    }

    override fun unsubscribe(observer: ValueObserver) {
        if (kind == 1) {
            // A raw observer is matched by scanning for the wrapper that holds it, and if none
            // matches nothing is unsubscribed. A wrapper is unsubscribed only if it was still in
            // the set.
            val isWrapped = observer is WrappedObserver
            val observers = holder as ObserverSet
            if (!isWrapped) {
                val it = ObserverSetIterator(observers)
                while (it.hasNext()) {
                    val wrapped = it.next() as WrappedObserver
                    if (wrapped.observer === observer) {
                        it.remove()
                        super.unsubscribe(wrapped)
                        return
                    }
                }
            } else if (observers.remove(observer)) {
                super.unsubscribe(observer)
                return
            }
        } else {
            super.unsubscribe(observer)
        }
    }

    override fun onClose() {
        if (kind == 0) {
            super.onClose()
            val runner = holder as TaskRunner?
            if (runner != null) {
                // Cancels and clears any stop job left by onCancel, so a later onCancel can start
                // a new one.
                val job = runner.cancelJob as TaskJob?
                if (job != null) {
                    job.cancel(null)
                }
                runner.cancelJob = null
                // A run job is launched only when none exists; an existing runJob is left running.
                if (runner.runJob == null) {
                    runner.runJob = CoroutineBuilders.launch(
                        runner.scope as LaunchScope,
                        null,
                        0,
                        RunnerStartBlock(runner, null, 11),
                        3
                    )
                }
            }
        } else {
            super.onClose()
        }
    }

    override fun post(o: Any?) {
        if (kind == 1) {
            if (SdkUtils.isMainThread()) {
                cancelAll(o)
            } else {
                // Off the main thread, the value goes to the main-thread executor with zero delay
                // instead of reaching cancelAll here.
                MainThreadExecutor.launchDelayed(ValueDispatchTask(3, this, o), 0L)
            }
        } else {
            super.post(o)
        }
    }

    override fun onCancel() {
        if (kind == 0) {
            super.onCancel()
            val runner = holder as TaskRunner?
            if (runner != null) {
                // A second onCancel while a stop job is still held throws; only onClose clears
                // cancelJob.
                if (runner.cancelJob == null) {
                    runner.cancelJob = CoroutineBuilders.launch(
                        runner.scope as LaunchScope,
                        MainDispatcherHolder.dispatcher.immediate,
                        0,
                        RunnerStopBlock(runner, null, 7),
                        2
                    )
                } else {
                    Failures.throwIllegalState("Cancel call cannot happen without a maybeRun")
                }
            }
        } else {
            super.onCancel()
        }
    }

    val kind: Int

}
