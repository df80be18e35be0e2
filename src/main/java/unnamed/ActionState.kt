package unnamed

/**
 * Writes the groups of a slot table (the walk of kind 1 in ListBuilder): groups are 5 ints apart
 * (key, info flags, parent index, size, data start) as in SlotReader. This writer keeps no gap in
 * the groups, so a group's address is its index.
 */
class ActionState(@JvmField val table: SlotTable) {
    @JvmField
    val groups: IntArray = table.groups

    private val slots: Array<Any?> = table.slots

    @JvmField
    var closed: Boolean = false

    /** The group the writer is in, or -1 at the root. */
    @JvmField
    var currentParent: Int = -1

    /** Entries kept per group beside its slots; null while no group has any. */
    @JvmField
    var infoMap: GroupInfo? = null

    class GroupInfo(@JvmField val byGroup: HashMap<Int, ItemArray>) {
        fun lookup(group: Int): ItemArray? = byGroup[group]
    }

    val slotCount: Int
        get() = slots.size

    fun groupCount(): Int = groups.size / 5

    fun address(index: Int): Int = index

    fun dataIndex(groups: IntArray, address: Int): Int = groups[address * 5 + 4]

    fun parentOf(groups: IntArray, index: Int): Int = groups[address(index) * 5 + 2]

    fun groupKeyAt(index: Int): Int = groups[address(index) * 5]

    // The object key sits at the data start, after the node slot when the group is a node.
    fun objectKeyAt(index: Int): Any? {
        val at = address(index) * 5
        val info = groups[at + 1]
        if ((info and SlotReader.OBJECT_KEY) == 0) {
            return null
        }
        return slots[groups[at + 4] + Integer.bitCount(info ushr 30)]
    }

    fun infoAt(index: Int): Any? = table.sourceInfo(index)

    fun anchorAt(index: Int): SlotReader.Anchor = SlotReader.Anchor(index)
}
