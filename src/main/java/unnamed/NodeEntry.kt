package unnamed

/**
 * A child entry of a layout node, with the coordinator that places it.
 */
class NodeEntry(@JvmField val coordinator: LayoutCoordinator)
