package unnamed

/** The scope a coroutine body is started in, under the name these bodies use. */
typealias CoroutineScopeHandle = kotlinx.coroutines.CoroutineScope
