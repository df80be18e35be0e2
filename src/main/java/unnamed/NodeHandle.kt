package unnamed

/**
 * A node of a layout node's modifier chain (compose's Modifier.Node): the tree's ModifierNode.
 */
typealias NodeHandle = ModifierNode
