package unnamed

import androidx.work.ListenableWorker

/**
 * The plain successful end of a work, under the name the size history worker builds it with
 * (WorkerResult()): there was nothing (more) to do.
 */
fun WorkerResult(): ListenableWorker.Result = ListenableWorker.Result.success()
