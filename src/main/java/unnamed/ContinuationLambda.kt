package unnamed

/** The coroutine-body base under the name these bodies use: its step takes the raw resumed value. */
typealias ContinuationLambda = SuspendLambdaAny
