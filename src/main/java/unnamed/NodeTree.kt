package unnamed

/**
 * A node of the layout tree with its child entries.
 */
class NodeTree {
    /** The child entries in order: the first count slots of content. */
    class Children {
        @JvmField
        var content: Array<Any?> = arrayOfNulls(16)

        @JvmField
        var count: Int = 0

        fun add(entry: NodeEntry) {
            if (count == content.size) {
                content = content.copyOf(count * 2)
            }
            content[count++] = entry
        }
    }

    @JvmField
    val children = Children()
}
