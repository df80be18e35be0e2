package unnamed

/**
 * Something that stands for a node of the layout tree; node is the node itself.
 */
interface NodeHandle {
    val node: BaseNode
}
