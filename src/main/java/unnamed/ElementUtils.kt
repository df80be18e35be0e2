package unnamed

/**
 * Helpers on layout nodes.
 */
object ElementUtils {
    // The view that owns the node's tree; a node outside any tree has none.
    @JvmStatic
    fun ownerOf(node: NodeTree): Any =
        node.owner ?: throw IllegalStateException("LayoutNode should be attached to an owner")
}
