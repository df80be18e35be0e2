package unnamed

import kotlin.coroutines.Continuation

/** The background refresh after a package broadcast; kind selects the merged body. */
class RefreshBlock(arity: Int, continuation: Continuation<*>?, @JvmField val kind: Byte) : BinaryFunction {
    // kind 2: its body is held nowhere in the tree, so it does nothing.
    override fun invoke(p1: Any?, p2: Any?): Any? = Unit
}
