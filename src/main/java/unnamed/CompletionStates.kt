package unnamed

// Reads the final state of a task (BlockingTask).
object CompletionStates {
    // A BlockingTask keeps its state unboxed (the value, or a FailedState), so it comes back as is.
    @JvmStatic
    fun unbox(state: Any?): Any? {
        return state
    }
}
