package unnamed

/**
 * Applies one value to a layout node when the composer's updater sets it (invoked with the node
 * and the value); kind says which property. The node properties these kinds set are not in the
 * tree, so every kind leaves the node as it is.
 */
class UpdateLambda(@JvmField val kind: Byte) : Function2<Any?, Any?, Any?> {
    override fun invoke(node: Any?, value: Any?): Any? {
        // Kinds 0 and 1 (a surface's id and spec), 28 and 29 (a list's modifier and density):
        // their bodies are nowhere in the tree.
        return Unit
    }
}
