package unnamed

// The entry vector of a slot table's group info is the same vector as a layout node's children.
typealias ItemArray = NodeTree.Children
