package unnamed

import android.view.View

/**
 * A node of the layout tree: its child entries, and the view that owns the tree while it is
 * attached.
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

    @JvmField
    var owner: View? = null
}
