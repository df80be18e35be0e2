package unnamed

/**
 * Collects one entry per group while a slot table is walked: the group key, its object key, its
 * source information and the anchor (or index) of the child the walk came from. kind says which
 * walk (0 over a reader, 1 over a writer) fills it.
 */
class ListBuilder(@JvmField val source: Any?, @JvmField val kind: Byte) {
    class Entry(
        @JvmField val key: Int,
        @JvmField val objectKey: Any?,
        @JvmField val sourceInfo: Any?,
        @JvmField val child: Any?
    )

    @JvmField
    val entries = ArrayList<Any?>()

    fun addEntry(key: Int, objectKey: Any?, sourceInfo: Any?, child: Any?) {
        entries.add(Entry(key, objectKey, sourceInfo, child))
    }
}
