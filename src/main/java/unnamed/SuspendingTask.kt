/*
 * Runs doWork inside a closeable from l83.a, which use closes on both return and throw. Each
 * failure is reported to it and rethrown as a mapped exception type.
 */
package unnamed

import ads_mobile_sdk.a93
import ads_mobile_sdk.es0
import ads_mobile_sdk.hr0
import ads_mobile_sdk.it0
import ads_mobile_sdk.l83
import ads_mobile_sdk.mr0
import ads_mobile_sdk.tr0
import ads_mobile_sdk.ts0
import ads_mobile_sdk.ww2
import ads_mobile_sdk.zs0

import java.util.concurrent.CancellationException

interface SuspendingTask {
    val scope: zs0

    suspend fun doWork(): WorkResult

    suspend fun execute(): WorkResult {
        return l83.a(ts0.CUI_NAME_SIGNAL, SpanContext.DEFAULT, true).use { placeholder ->
            try {
                // Set from this task's scope before doWork runs.
                l83.a().e().t = ww2(scope, null)
                val result = doWork()
                // tr0 results go to a93.a before being returned.
                if (result is tr0) {
                    a93.a(result, false)
                }
                result
            } catch (e: Throwable) {
                placeholder.b(e)
                // PropagatedException skips placeholder.a and is rethrown unchanged.
                if (e !is PropagatedException) {
                    placeholder.a(e)
                    // TimeoutFailure maps to it0, CancellationException to hr0, es0 passes through
                    // as is, and anything else is wrapped in mr0.
                    if (e !is TimeoutFailure) {
                        if (e !is CancellationException) {
                            if (e !is es0) {
                                throw mr0(e)
                            }
                            throw e
                        }
                        throw hr0(e)
                    }
                    throw it0(e)
                }
                throw e
            }
        }
    }
}
