package unnamed

// The final state of a task that ended with an exception.
class FailedState(@JvmField val cause: Throwable)
