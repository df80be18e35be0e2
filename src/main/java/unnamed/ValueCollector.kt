package unnamed

/** Variant 0 collects the holder's data flow into its atomic reference; any other variant returns [IntMixer.mix] of that flow. */
class ValueCollector<T : Any>(private val holder: ValueHolder<T>, private val uninstallTrigger: Int) {
    suspend operator fun invoke(): Any? = when(uninstallTrigger) {
        // With variant 0 the values land in the atomic reference, and the result is whatever
        // collect returns.
        0 -> holder.sourceFlow.data.collect(
            AtomicReferenceEmitter(holder.atomicRef)
        )
        else -> IntMixer.mix(holder.sourceFlow.data)
    }
}
