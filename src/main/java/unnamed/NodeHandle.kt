package unnamed

/**
 * A node of a layout node's modifier chain (compose's Modifier.Node): the tree's NodeElement.
 */
typealias NodeHandle = NodeElement
