package com.lorsaza.gphone.base.work

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

/**
 * The coroutine sibling of [blBaseWorker]: the base of the app's suspending WorkManager workers.
 * Subclasses supply the suspending doWork(); CoroutineWorker runs it, and cancels it when the work
 * is stopped.
 */
abstract class blBaseCoroutineWorker(appContext: Context, workerParams: WorkerParameters)
    : CoroutineWorker(appContext, workerParams)
