package unnamed

import android.content.Context
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * Suspending waits on the app's package cache: awaitReady until a running scan has ended, load
 * until the cache is filled (a scan is started when it is dirty).
 */
object CacheLoader {
    @JvmStatic
    suspend fun awaitReady(cache: PackageSizeCache) {
        while (cache.loading) delay(50L)
    }

    @JvmStatic
    suspend fun load(cache: PackageSizeCache, context: Context) {
        suspendCancellableCoroutine { continuation ->
            cache.startLoading(context, FlagsCallback { _, _ -> if (continuation.isActive) continuation.resume(Unit) })
        }
    }
}
