package unnamed

/**
 * A node of a layout node's modifier chain: attached while its layout node (layoutNode) is in a
 * composition.
 */
abstract class BaseNode : NodeHandle {
    override val node: BaseNode
        get() = this

    @JvmField
    var attached: Boolean = false

    @JvmField
    var layoutNode: NodeTree? = null
}
