package unnamed

/**
 * Wraps a value remembered in a slot; unwrap gives the value back.
 */
class SlotHolder(@JvmField val wrapped: Any?) {
    fun unwrap(): Any? = wrapped
}
