package com.lorsaza.gphone.base.work

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The coroutine sibling of [blBaseWorker]: the base of the app's suspending WorkManager workers.
 * Subclasses supply the suspending doWork(); CoroutineWorker runs it, and cancels it when the work
 * is stopped.
 */
abstract class blBaseCoroutineWorker(appContext: Context, workerParams: WorkerParameters)
    : CoroutineWorker(appContext, workerParams) {

    /**
     * Runs doWork from a coroutine state machine that drives it with its own continuation: the
     * result, or the suspension marker when doWork suspends (the result then goes to continuation).
     */
    fun runWork(continuation: Continuation<Result>): Any? =
        (this::doWork as suspend () -> Result).startCoroutineUninterceptedOrReturn(continuation)
}
