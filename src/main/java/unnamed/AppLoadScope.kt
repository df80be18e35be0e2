package unnamed

import androidx.lifecycle.LiveDataScope
import kotlin.coroutines.CoroutineContext

/** The scope an app-details load runs in: the liveData builder's scope of the loaded item. */
typealias AppLoadScope = LiveDataScope<AppItem?>

/** The dispatcher the liveData builder sets its value on: the main thread, at once. */
val AppLoadScope.dispatcher: CoroutineContext
    get() = CoroutineDispatchers.mainImmediateDispatcher
