package unnamed

import androidx.work.ListenableWorker
import androidx.work.PeriodicWorkRequest
import java.util.concurrent.TimeUnit

/** A builder of periodic work that runs the worker every intervalMillis milliseconds. */
@Suppress("FunctionName")
fun PeriodicRequestBuilder(workerClass: Class<out ListenableWorker>, intervalMillis: Long): PeriodicWorkRequest.Builder =
    PeriodicWorkRequest.Builder(workerClass, intervalMillis, TimeUnit.MILLISECONDS)
