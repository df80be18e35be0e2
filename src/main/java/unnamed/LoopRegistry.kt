package unnamed

// Keeps each thread's event loop (LoopHandle) for blocking calls made on that thread.
object LoopRegistry {
    @JvmField
    val localLoop = ThreadLocal<LoopHandle?>()

    // The current thread's loop, made on first use.
    @JvmStatic
    fun eventLoop(): LoopHandle {
        var loop = localLoop.get()
        if (loop == null) {
            loop = LoopHandle(Thread.currentThread())
            localLoop.set(loop)
        }
        return loop
    }
}
