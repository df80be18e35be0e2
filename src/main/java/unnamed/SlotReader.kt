package unnamed

/**
 * Reads the groups of a slot table: each group is 5 ints (key, info flags, parent index, size,
 * data start); the info flags say whether the group is a node, has an object key, an aux slot,
 * or contains a marked group.
 */
class SlotReader(@JvmField val table: SlotTable) {
    @JvmField
    val groups: IntArray = table.groups

    private val slots: Array<Any?> = table.slots

    /** Marks a group's place in the table. */
    class Anchor(@JvmField val location: Int)

    fun groupKey(index: Int): Int = groups[index * 5]

    fun parentOf(index: Int): Int = groups[index * 5 + 2]

    fun anchorAt(index: Int): Anchor = Anchor(index)

    fun hasObjectKey(index: Int): Boolean = (groups[index * 5 + 1] and OBJECT_KEY) != 0

    fun hasObjectKeyAt(index: Int): Boolean = hasObjectKey(index)

    fun containsMark(index: Int): Boolean = (groups[index * 5 + 1] and CONTAINS_MARK) != 0

    // The object key sits at the data start, after the node slot when the group is a node.
    fun objectKey(groups: IntArray, index: Int): Any? {
        val info = groups[index * 5 + 1]
        if ((info and OBJECT_KEY) == 0) {
            return null
        }
        return slots[groups[index * 5 + 4] + Integer.bitCount(info ushr 30)]
    }

    // The group's own slots start after its node, object key and aux slots.
    fun groupGet(index: Int, slot: Int): Any? {
        val info = groups[index * 5 + 1]
        val at = groups[index * 5 + 4] + Integer.bitCount(info ushr 28) + slot
        return if (at < slots.size) slots[at] else null
    }

    fun isNode(index: Int): Boolean = (groups[index * 5 + 1] and NODE) != 0

    // A node group keeps its node in the first slot at its data start.
    fun node(index: Int): Any? = if (isNode(index)) slots[groups[index * 5 + 4]] else null

    fun close() {
    }

    companion object {
        const val NODE = 0x40000000
        const val OBJECT_KEY = 0x20000000
        const val CONTAINS_MARK = 0x04000000
    }
}
