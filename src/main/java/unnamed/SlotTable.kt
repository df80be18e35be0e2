package unnamed

/**
 * A composition's slot table: groups stored 5 ints apart (key, info flags, parent index, size,
 * data start) and the slots their data points into, with the source information kept per group.
 */
class SlotTable(@JvmField val groups: IntArray, @JvmField val slots: Array<Any?>) {
    @JvmField
    val sourceInformation = HashMap<Int, Any?>()

    // The source information recorded for the group, or null when none was kept.
    fun sourceInfo(group: Int): Any? = sourceInformation[group]

    fun openReader(): SlotReader = SlotReader(this)
}
