package unnamed

/** The coroutine-body base the Kotlin bodies of this package name: its step takes the raw resumed value. */
typealias SuspendLambda = SuspendLambdaAny
