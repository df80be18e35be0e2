package unnamed

import android.content.Context
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * Suspending waits on the installed-apps cache (AppCacheManager), the forms of CacheLoader's waits
 * that its readers call: runIfEnabled until a running load has ended, runWithAppContext until the
 * cache is filled (a load is started when it is dirty), handing back the load's two flags.
 */
suspend fun AppCacheManager.runIfEnabled() {
    while (isFrozen) delay(50L)
}

suspend fun AppCacheManager.runWithAppContext(context: Context): Pair<Boolean, Boolean> =
    suspendCancellableCoroutine { continuation ->
        startLoad(context, FlagsCallback { loaded, sizesPending ->
            if (continuation.isActive) continuation.resume(Pair(loaded, sizesPending))
        })
    }
