package unnamed

suspend fun searchIndexCoroutine(
        source: IndexHolder,
        holder: PersistentCollectionIterator,
        sink: SearchSink
) {
    val index = source.value
    val states = index.values
    var i = index.start
    // Integer.MAX_VALUE ends the chain that starts at index.start.
    while (i != Integer.MAX_VALUE) {
        // The next index is packed into bits 31..61 of the current state word.
        val next = (states[i] shr 31 and 0x7fffffff.toLong()).toInt()
        // position is set before emit, so the sink sees the current index.
        holder.position = i
        val element = source.value.elements[i]
        sink.emit(element)
        i = next
    }
}
