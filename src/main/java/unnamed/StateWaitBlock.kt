package unnamed

/** The block run when a lifecycle wait ends; kind selects the merged body. */
class StateWaitBlock(@JvmField val kind: Byte) : Function0<Unit> {
    // kind 5: its body is held nowhere in the tree, so it does nothing.
    override fun invoke() {
    }
}
